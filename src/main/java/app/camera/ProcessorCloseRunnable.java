/*
 * Runnable for two deferred actions. Kind 0 closes a YUV-to-JPEG processor and its image reader.
 * Any other kind gives a new surface request to a SurfaceView-based preview and resizes the
 * surface when needed.
 */
package app.camera;

import android.os.Build;
import android.util.Size;

import app.camera.option.x0;

public final /* synthetic */ class ProcessorCloseRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ ProcessorCloseRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        switch (kind) {
            case 0:
                e0.l_2 processor = (e0.l_2) first;
                ImageReaderOwner owner = (ImageReaderOwner) second;
                // On API levels below 26, kind 0 does nothing.
                if (Build.VERSION.SDK_INT >= 26) {
                    synchronized (processor.c) {
                        // The d flag lets closing start only once; later calls under the same lock
                        // skip this block.
                        if (!processor.d) {
                            processor.d = true;
                            // f is closed now only when the count e is 0 and f exists; otherwise
                            // only d is set, and f stays open here.
                            if (processor.e == 0 && processor.f != null) {
                                CameraLog.debug("YuvToJpegProcessor", "No processing in progress. Closing immediately.");
                                processor.f.close();
                            } else {
                                CameraLog.debug("YuvToJpegProcessor", "close() called while processing. Will close after completion.");
                            }
                        }
                    }
                    x0 reader = owner.imageReader;
                    if (reader != null) {
                        // The reader gets e() before close(), and both happen outside the
                        // processor's lock.
                        reader.e();
                        owner.imageReader.close();
                    }
                }
                return;
            default:
                androidx.camera.view.d_2 implementation = (androidx.camera.view.d_2) first;
                androidx.camera.core.q_2 request = (androidx.camera.core.q_2) second;
                androidx.camera.view.d_2.b_2 callback = implementation.f;
                // Clears the callback's earlier state before it records the new request, its size
                // and a reset C flag.
                callback.a();
                callback.A = request;
                Size size = request.a;
                callback.z_3 = size;
                callback.C = false;
                // When b() reports false, the holder is fixed to the requested size, such as
                // 1920x1080, so that a surface of that size can be created.
                if (!callback.b()) {
                    CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    implementation.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
                return;
        }
    }
}
