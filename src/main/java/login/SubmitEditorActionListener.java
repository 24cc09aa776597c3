/*
 * Lets only the keyboard's Done action submit the login form by hiding the soft keyboard and
 * clicking the fragment's login button, the same steps EnterKeyListener takes for both Go and
 * Done.
 */
package login;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import checks.Checks;
import login.ui.LoginFormBinding2;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginFragment fragment;

    public SubmitEditorActionListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LoginFragment loginFragment = this.fragment;
        int defaultInt = LoginFragment.defaultInt;
        Checks.checkParameterNotNull(loginFragment, "this$0");
        boolean handled = true;
        // Id 6 is IME_ACTION_DONE; unlike in EnterKeyListener, IME_ACTION_GO (2) is not handled
        // here and returns false.
        if (actionId == 6) {
            Activity activity = loginFragment.D();
            // Done is reported as handled even when D() yields no activity, and then nothing else
            // happens.
            if (activity != null) {
                Object systemService = activity.getSystemService("input_method");
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    }
                }
                LoginFormBinding2 loginFormBinding2 = loginFragment.binding;
                Checks.checkNotNull(loginFormBinding2);
                // callOnClick runs the button's click listener directly, so the login takes the
                // same path as a tap.
                loginFormBinding2.loginButton.callOnClick();
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
