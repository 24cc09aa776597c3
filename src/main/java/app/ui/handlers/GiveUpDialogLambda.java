package app.ui.handlers;

import androidx.fragment.app.u_2;

import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import bm.a_2;
import cg.oa_2;
import cm.j_2;
import pl.n_2;

public final class GiveUpDialogLambda extends j_2 implements a_2 {
    public final VerifyCodeFragment owner;

    @Override
    public Object b() {
        u_2 activity = this.owner.D();
        if (activity != null) {
            oa_2.h(activity, null, 1);
        }
        // The callback makes a confirmed give-up call the owner's goBack.
        SelectionDialogFragment dialog = SelectionDialogFragment.newInstance(LoginErrorType.GIVE_UP_REGISTRY_VERIFY, false, LoginApiAction.DEFAULT, new VerifyStatusCallback(this.owner));
        // The dialog is built on every call but shown only when the owner's U() returns true.
        // Otherwise it is discarded.
        if (this.owner.U()) {
            dialog.showDialog(this.owner.L(), "Error_CustomDialog", true);
        }
        return n_2.a;
    }

    public GiveUpDialogLambda(VerifyCodeFragment verifyCodeFragment) {
        super(0);
        this.owner = verifyCodeFragment;
    }
}
