/*
 * Runnable whose kind picks the work: kind 0 makes the login fragment's overlay layout visible,
 * and any other kind runs a deferred task through DeferredTask.runTask.
 */
package login;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import checks.Checks;
import login.ui.LoginFormBinding2;
import login.ui.ReedSolomonDecoder;
import sdkinternal.DeferredTask;

public final class VisibilityRunnable implements Runnable {

    public final Object target;

    /**
     * The target must be a LoginFragment for kind 0 and a DeferredTask otherwise, or the cast in
     * run throws.
     */
    public VisibilityRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;


    @Override
    public final void run() {
        ReedSolomonDecoder reedSolomonDecoder;
        ViewGroup view = null;
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.target;
                int defaultInt = LoginFragment.defaultInt;
                Checks.checkParameterNotNull(loginFragment, "this$0");
                LoginFormBinding2 loginFormBinding2 = loginFragment.binding;
                // A null binding or null overlay makes the run do nothing instead of throwing.
                if (loginFormBinding2 != null && (reedSolomonDecoder = loginFormBinding2.overlay) != null) {
                    // The overlay's field is cast to ConstraintLayout, so it must hold one.
                    view = (ConstraintLayout) reedSolomonDecoder.field;
                }
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                DeferredTask.runTask((DeferredTask) this.target);
                return;
        }
    }
}
