/*
 * Runnable for four deferred actions chosen by kind: reporting a surface result to a consumer,
 * running an SQL string on a database with no arguments, passing an EditText view to an observer,
 * and recording a queried event with its button text.
 */
package app.camera;

import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final /* synthetic */ class ViewActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object argument;

    public /* synthetic */ ViewActionRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final void run() {
        switch (kind) {
            case 0:
                l1.a_2 consumer = (l1.a_2) target;
                Surface surface = (Surface) argument;
                // Kind 0 wraps the surface with code 3, while SurfaceCompleterRunnable uses code 4
                // for the same wrapper.
                consumer.a(new androidx.camera.core.b_2(3, surface));
                return;
            case 1:
                g2.x_2 database = (g2.x_2) target;
                String sql = (String) argument;
                // The SQL runs with an empty, immutable argument list.
                database.z.a(sql, Collections.emptyList());
                return;
            case 2:
                View view = (View) target;
                uc.e_2 observer = (uc.e_2) argument;
                uc.e_2.a_2 companion = uc.e_2.D;
                // Skipped when md.a_2.b reports true, and throwables go to md.a_2.a, so a failure
                // never leaves run.
                if (!md.a_2.b(uc.e_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(view, "$view");
                        Intrinsics.checkNotNullParameter(observer, "this$0");
                        // Views that are not EditText are ignored.
                        if (view instanceof EditText) {
                            observer.b(view);
                        }
                        return;
                    } catch (Throwable error) {
                        md.a_2.a(error, uc.e_2.class);
                        return;
                    }
                } else {
                    return;
                }
            default:
                String queriedEvent = (String) target;
                String buttonText = (String) argument;
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                // Records the event with an empty float array.
                fd.h_2.D.c(queriedEvent, buttonText, new float[0]);
                return;
        }
    }
}
