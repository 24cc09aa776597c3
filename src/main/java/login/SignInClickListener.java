/*
 * Handles two click actions: on a LoginFragment it tells the two social sign-in buttons apart by
 * the clicked view's id, records the login method, binds the login controller and hands off to a
 * continuation; on a MessageDialogFragment it calls D0 with three false flags. The owner's type
 * must fit the action number or the cast fails.
 */
package login;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.privovio.shaogaoinvoice.R;

import app.dialog3.LoginMethod;
import dialog.MessageDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SignInClickListener implements View.OnClickListener {
    /**
     * 0 sign-in with a LoginFragment owner, any other value the MessageDialogFragment handler.
     */
    public final int actionId;
    public final Object owner;

    public SignInClickListener(Fragment fragment, int action) {
        actionId = action;
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                LoginFragment fragment = (LoginFragment) owner;
                onSignInClick(fragment, view);
                return;
            }
            default: {
                DialogFragment dialogFragment = (MessageDialogFragment) owner;
                onDismissClick(dialogFragment, view);
                return;
            }
        }
    }

    private static void onSignInClick(LoginFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // One listener serves both sign-in buttons; a view with any other id falls through both
        // checks and does nothing.
        int id = it.getId();
        if (id == R.id.fb_sign_in_constraintLayout) {
            // In both branches the login state is set and the controller bound before the
            // continuation is created.
            fragment.setCurrentState(LoginMethod.FACEBOOK_LOGIN);
            fragment.bindToLoginController();
            LifecycleOwner viewLifecycleOwner = fragment.R();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // The fb button path creates OnLoginClickContinuation with the fragment and a value
            // from the view lifecycle owner, while the google path below uses the view model and
            // GoogleLoginContinuation.
            al.k_2.f(uf.bf_2.e(viewLifecycleOwner), null, 0, new OnLoginClickContinuation(fragment, null), 3, null);
        } else if (id == R.id.google_sign_in_constraintLayout) {
            fragment.setCurrentState(LoginMethod.GOOGLE_LOGIN);
            fragment.bindToLoginController();
            LoginViewModel loginViewModel = fragment.getLoginViewModel();
            al.k_2.f(androidx.activity.k_2.l(loginViewModel), null, 0, new GoogleLoginContinuation(loginViewModel, fragment, null), 3, null);
        }
    }

    private static void onDismissClick(DialogFragment dialogFragment, View it) {
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        dialogFragment.D0(false, false, false);
    }
}
