/*
 * Click handler for navigation, using the same type-dispatch pattern as the other listeners. Type
 * 0 tells the auth listener about a registration click and shows the REGISTRY_CELLPHONE page
 * through the login activity. Type 1 forwards the click to
 * RegistryPasswordFragment.submitPasswords. Any other type calls D0(false, false, false) on a
 * CloseableDialogFragment. Exceptions are not caught here.
 */
package app.login.firstuse;

import android.view.View;

import androidx.fragment.app.p;

import app.auth.AuthListener;

import app.auth2.LoginManager;

import app.common.CloseableDialogFragment;

import app.dialog3.LoginPage;

import app.login.LoginModule;

import app.login.registry.RegistryPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;

import java.util.ArrayList;

import ql.m_2;
import ql.u_2;

public final class NavigateClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The parameter is typed p, but each case casts the stored target to a specific class, so the
     * object must be of the class its type expects.
     */
    public NavigateClickListener(p target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 takes the default case and treats the target as a
        // CloseableDialogFragment.
        switch (this.type) {
            case 0:
                FirstUseFragment fragment = (FirstUseFragment) this.target;
                int i = FirstUseFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                u_2 params = u_2.z;
                new ArrayList<>(m_2.F(params, 10));
                new ArrayList<>(m_2.F(params, 10));
                // A null anywhere in the activity, presenter, login manager and listener chain
                // skips only the notification.
                AlmeViaMainActivity loginActivity = fragment.getLoginActivity();
                if (loginActivity != null) {
                    LoginModule presenter = loginActivity.getPresenter();
                    if (presenter != null) {
                        LoginManager loginManager = presenter.loginManager;
                        if (loginManager != null) {
                            AuthListener listener = loginManager.authListener;
                            if (listener != null) {
                                listener.onRegistryClick();
                            }
                        }
                    }
                }
                AlmeViaMainActivity loginActivity2 = fragment.getLoginActivity();
                if (loginActivity2 != null) {
                    // The current fragment is passed along with the page; this step runs even when
                    // the listener above was not reached.
                    AlmeViaMainActivity.showPageFragment$default(loginActivity2, fragment, LoginPage.REGISTRY_CELLPHONE, false, 4);
                    return;
                }
                return;
            case 1:
                RegistryPasswordFragment passwordFragment = (RegistryPasswordFragment) this.target;
                int i2 = RegistryPasswordFragment.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(passwordFragment, "this$0");
                // This case only forwards the click to submitPasswords on the fragment.
                passwordFragment.submitPasswords();
                return;
            default:
                CloseableDialogFragment dialog = (CloseableDialogFragment) this.target;
                CloseableDialogFragment companion = CloseableDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.D0(false, false, false);
                return;
        }
    }
}
