/*
 * Runnable whose kind selects one of two deferred actions. Kind 0 hands a result to a listener.
 * Any other kind sends one event for an application id through a service call. In that second
 * path, failures are caught and passed to an error handler rather than thrown out of run.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final /* synthetic */ class EventLogRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ EventLogRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        switch (kind) {
            case 0:
                androidx.camera.core.q_2.h_2 listener = (androidx.camera.core.q_2.h_2) first;
                androidx.camera.core.q_2.g_2 result = (androidx.camera.core.q_2.g_2) second;
                ((k0.h_2) listener).a(result);
                return;
            default:
                String applicationId = (String) first;
                tc.d_2 event = (tc.d_2) second;
                dd.b_2 instance = dd.b_2.a;
                // The whole branch is skipped when md.a_2.b reports true for the outer class, and
                // the inner block makes the same check for the service class.
                if (!md.a_2.b(dd.b_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        dd.d_2 service = dd.d_2.a;
                        List events = e.InvoiceListUtils.p(event);
                        if (!md.a_2.b(dd.d_2.class)) {
                            try {
                                // The events list comes from the single event and goes out under
                                // the custom app events kind.
                                service.b(dd.d_2.a_2.CUSTOM_APP_EVENTS, applicationId, events);
                                return;
                            } catch (Throwable error) {
                                // Errors from the service call are reported against the service
                                // class; earlier errors, such as the null checks, are reported
                                // against the outer class.
                                md.a_2.a(error, dd.d_2.class);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable error) {
                        md.a_2.a(error, dd.b_2.class);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
