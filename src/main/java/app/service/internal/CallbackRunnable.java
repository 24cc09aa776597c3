/*
 * Runs one of two deferred tasks, chosen by kind. Kind 0 replays a LifecycleFragment's earlier
 * lifecycle steps onto a callback added late; LifecycleFragment.addCallback posts this kind on the
 * main looper. Any other kind sets or deletes a user attribute through a ServiceRunner's service.
 */
package app.service.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

import measurement.AppInfo;
import measurement.ServiceRunner;
import measurement.UserAttribute;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object callback;
    public final Object extra;

    public CallbackRunnable(Object target, Object callback, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Every kind except 0 lands here: target must be a ServiceRunner, callback a UserAttribute
        // and extra an AppInfo, or the casts throw ClassCastException.
        switch (kind) {
            default: {
                ((ServiceRunner) target).service.checkReady();
                // A null attribute value means delete; any other value is set, both with the same
                // AppInfo.
                if (((UserAttribute) callback).getValue() == null) {
                    ServiceRunner runner = (ServiceRunner) target;
                    runner.service.deleteAttribute((UserAttribute) callback, (AppInfo) extra);
                        return;
                }
                ServiceRunner runner = (ServiceRunner) target;
                runner.service.setAttribute((UserAttribute) callback, (AppInfo) extra);
                return;
            }
            // Here target is the fragment, callback the LifecycleCallback and extra its tag.
            case 0: {
                LifecycleFragment fragment = (LifecycleFragment) target;
                // The state is read when this runs, not when it was posted, and each passed step
                // is replayed in order: 1 gives c, 2 adds f, 3 adds d, 4 adds g. For example, a
                // resumed fragment (state 3) calls c, f, then d.
                if (fragment.state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) callback;
                    Bundle savedState = fragment.savedState;
                    // The callback gets only the sub-bundle stored under its own tag, or null when
                    // the fragment has no saved state.
                    lifecycleCallback.c(savedState != null ? savedState.getBundle((String) extra) : null);
                }
                if (((LifecycleFragment) target).state >= 2) {
                    ((LifecycleCallback) callback).f();
                }
                if (((LifecycleFragment) target).state >= 3) {
                    ((LifecycleCallback) callback).d();
                }
                if (((LifecycleFragment) target).state >= 4) {
                    ((LifecycleCallback) callback).g();
                }
                if (((LifecycleFragment) target).state >= 5) {
                    Objects.requireNonNull((LifecycleCallback) callback);
                }
                return;
            }
        }
    }




}
