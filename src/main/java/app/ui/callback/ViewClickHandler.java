/*
 * One click listener class is reused for three targets, picked by the type code. Code 0 opens
 * GoogleLoginActivity through the login screen's launcher, code 1 acts on a LotteryResultDialog,
 * and any other value forwards to MainScreen.handleClick. target must be the class its type
 * expects, or the click throws ClassCastException.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.m_2;

import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.privovio.shaogaoinvoice.ui.login.social.GoogleLoginActivity;

import lottery.LotteryResultDialog;

import app.social.MainScreen;

import runtime.Checks;

public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                Checks.checkParameterNotNull(activity, "this$0");
                // Started through the activity's registered launcher, so the result is delivered
                // back to that launcher's callback.
                activity.googleLoginLauncher.launch(new Intent(activity, GoogleLoginActivity.class), null);
                return;
            }
            case 1: {
                m_2 dialog = (LotteryResultDialog) target;
                Checks.checkParameterNotNull(dialog, "this$0");
                dialog.D0(false, false, false);
                return;
            }
            default: {
                // Also reached for negative or unlisted type codes, not only for 2.
                MainScreen screen = (MainScreen) target;
                Checks.checkParameterNotNull(screen, "this$0");
                screen.handleClick();
            }
        }

    }
}
