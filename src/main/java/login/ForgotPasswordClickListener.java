/*
 * Handles the forgot-password tap on a LoginFragment: it first notifies a LoginEventListener
 * reached through the main activity's LoginSetting and EventSetting, then asks AlmeViaMainActivity
 * to switch to the FORGOTPASSWORD page. Any null link in that chain skips only the notification,
 * while a null main activity skips both steps.
 */
package login;

import android.view.View;

import com.privovio.almevia.view.base.AlmeViaMainActivity;

import java.util.ArrayList;

import app.dialog3.LoginPage;
import event.EventSetting;
import kotlin.jvm.internal.Intrinsics;
import listener.LoginEventListener;
import app.login.dialog.BaseLoginFragment;
import setting.LoginSetting;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        onForgotPasswordClick(this.owner, view);
    }

    public final LoginFragment owner;

    public ForgotPasswordClickListener(LoginFragment owner) {
        this.owner = owner;
    }

    /**
     * Typed as BaseLoginFragment because only getMainActivity is needed, though the constructor
     * stores a LoginFragment.
     */
    private static void onForgotPasswordClick(BaseLoginFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ql.u_2 emptyList = ql.u_2.z;
        new ArrayList<>(ql.m_2.F(emptyList, 10));
        new ArrayList<>(ql.m_2.F(emptyList, 10));
        AlmeViaMainActivity activity = fragment.getMainActivity();
        if (activity != null) {
            LoginSetting loginSetting = activity.getLoginSetting();
            if (loginSetting != null) {
                EventSetting eventSetting = loginSetting.eventSetting;
                if (eventSetting != null) {
                    LoginEventListener eventListener = eventSetting.eventListener;
                    if (eventListener != null) {
                        eventListener.onForgotPasswordClick();
                    }
                }
            }
        }
        // The main activity is read again, so the page switch happens even when no event listener
        // is set.
        AlmeViaMainActivity activity1 = fragment.getMainActivity();
        if (activity1 != null) {
            AlmeViaMainActivity.switchPage(activity1, fragment, LoginPage.FORGOTPASSWORD, false, 4);
        }
    }
}
