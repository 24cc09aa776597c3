/*
 * Kotlin no-argument lambda that hides the keyboard and then asks the user to confirm giving up
 * registry verification, with VerifyStatusCallback handling the answer.
 */
package app.ui.handlers;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import kotlin.jvm.functions.Function0;
import keyboard.KeyboardKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GiveUpDialogLambda extends Lambda<Unit> implements Function0<Unit> {
    public final VerifyCodeFragment owner;

    @Override
    public Unit invoke() {
        FragmentActivity activity = this.owner.getActivity();
        if (activity != null) {
            KeyboardKt.hideKeyboard(activity);
        }
        // The dialog is built even for a detached fragment, and confirming it calls goBack on the
        // same fragment.
        SelectionDialogFragment dialog = SelectionDialogFragment.newInstance(LoginErrorType.GIVE_UP_REGISTRY_VERIFY, false, LoginApiAction.DEFAULT, new VerifyStatusCallback(this.owner));
        // Showing it only while the fragment is added avoids getParentFragmentManager, which
        // throws IllegalStateException on a detached fragment.
        if (this.owner.isAdded()) {
            dialog.showDialog(this.owner.getParentFragmentManager(), "Error_CustomDialog", true);
        }
        return Unit.INSTANCE;
    }

    public GiveUpDialogLambda(VerifyCodeFragment verifyCodeFragment) {
        super(0);
        this.owner = verifyCodeFragment;
    }
}
