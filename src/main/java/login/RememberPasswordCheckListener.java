/*
 * Saves each change of the remember-password checkbox as a Boolean in the config store obtained
 * for the login activity's application context, under a fixed remember-password key.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import app.login3.ConfigUseCase;
import checks.Checks;

public final class RememberPasswordCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginFragment fragment;

    public RememberPasswordCheckListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LoginFragment loginFragment = this.fragment;
        int defaultInt = LoginFragment.defaultInt;
        Checks.checkParameterNotNull(loginFragment, "this$0");
        ConfigUseCase.Companion companion = ConfigUseCase.Companion;
        Activity loginActivity = loginFragment.getLoginActivity();
        Context applicationContext = loginActivity != null ? loginActivity.getApplicationContext() : null;
        // With no login activity there is no context to reach the store, so that toggle is not
        // saved.
        if (applicationContext != null) {
            companion.getInstance(applicationContext).put("almeVia_isNeedRememberPasswordKey", isChecked);
        }
    }
}
