/*
 * Click handler whose kind chooses the action: kind 0 closes the login fragment's activity, and
 * any other kind records a main screen event and then passes the home fragment's u0() result to l.
 * Errors thrown on either path leave onClick unchanged.
 */
package login;

import android.app.Activity;
import android.view.View;

import app.home.HomeFragment;
import checks.Checks;
import events.ScreenEvent;
import errors.MissingInstanceException;
import tracking.Tracker;

public final class FragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, a LoginFragment for 0 and a HomeFragment otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public FragmentClickListener(androidx.fragment.app.p target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    int defaultInt = LoginFragment.defaultInt;
                    Checks.checkParameterNotNull(loginFragment, "this$0");
                    Activity loginActivity = loginFragment.getLoginActivity();
                    // With no activity, the click does nothing.
                    if (loginActivity != null) {
                        loginActivity.finish();
                        return;
                    }
                    return;
                default:
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    HomeFragment companion = HomeFragment.Companion;
                    Checks.checkParameterNotNull(homeFragment, "this$0");
                    // A missing tracker singleton stops the click with MissingInstanceException
                    // before anything is tracked or called.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Checks.checkNotNull(tracker);
                    tracker.track(new ScreenEvent("main"));
                    androidx.emoji2.text.l_2.l(homeFragment.u0());
                    return;
            }
        } catch (Throwable error) {
            // The catch rethrows without wrapping, so checked and unchecked errors alike reach the
            // caller with their original type.
            throw sneakyThrow(error);
        }
    }

    // Rethrows the original throwable unwrapped, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
