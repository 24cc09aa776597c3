/*
 * Lets the keyboard's Go or Done action submit the login form: it hides the soft keyboard and
 * clicks the fragment's login button, the same as a tap by the user.
 */
package login;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import checks.Checks;
import login.ui.LoginFormBinding2;

public final class EnterKeyListener implements TextView.OnEditorActionListener {

    public final LoginFragment fragment;

    public EnterKeyListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LoginFragment loginFragment = this.fragment;
        int defaultInt = LoginFragment.defaultInt;
        Checks.checkParameterNotNull(loginFragment, "this$0");
        boolean handled = false;
        // Action ids 2 and 6 are the platform's IME_ACTION_GO and IME_ACTION_DONE; any other id
        // returns false, so the text view falls back to its default handling.
        if (actionId == 2 || actionId == 6) {
            handled = true;
            Activity activity = loginFragment.D();
            // With no activity from D(), the action is still reported as handled, but nothing is
            // hidden or clicked.
            if (activity != null) {
                Object systemService = activity.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard that was shown with SHOW_FORCED
                        // stays up.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    }
                }
                LoginFormBinding2 loginFormBinding2 = loginFragment.binding;
                Checks.checkNotNull(loginFormBinding2);
                loginFormBinding2.loginButton.callOnClick();
            }
        }
        return handled;
    }
}
