/*
 * Runnable whose kind picks one deferred action: cancelling a request's future, registering a
 * ResultCallback for an owner, or warning that handling of an intent is slow and then finishing
 * the pending entry.
 */
package app.camera;

import android.util.Log;

import java.util.Objects;

public final /* synthetic */ class MultiTaskRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (kind) {
            case 0:
                androidx.camera.core.q_2 request = (androidx.camera.core.q_2) target;
                request.d.cancel(true);
                return;
            case 1:
                ee.o_2 owner = (ee.o_2) target;
                // The callback keeps the owner so it can reach the owner's fields later.
                owner.d.a(new ResultCallback(owner));
                return;
            default:
                ck.q0_2.a_2 pending = (ck.q0_2.a_2) target;
                Objects.requireNonNull(pending);
                StringBuilder sb = new StringBuilder("Service took too long to process intent: ");
                sb.append(pending.a.getAction());
                sb.append(" App may get closed.");
                Log.w("FirebaseMessaging", sb.toString());
                // The warning is logged before pending.a() runs, so the delay is recorded even if
                // that call throws.
                pending.a();
                return;
        }
    }
}
