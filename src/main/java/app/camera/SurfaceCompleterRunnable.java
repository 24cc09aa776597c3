/*
 * Runnable that reports the stored surface to a completer, wrapped in a result built with code 4,
 * when an executor runs it.
 */
package app.camera;

import android.view.Surface;

public final /* synthetic */ class SurfaceCompleterRunnable implements Runnable {

    public final l1.a_2 completer;
    public final Surface surface;

    public /* synthetic */ SurfaceCompleterRunnable(l1.a_2 completer, Surface surface) {
        this.completer = completer;
        this.surface = surface;
    }

    public final void run() {
        l1.a_2 completer = this.completer;
        Surface surface = this.surface;
        completer.a(new androidx.camera.core.b_2(4, surface));
    }
}
