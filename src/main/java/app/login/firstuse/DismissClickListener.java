/*
 * Click handler in which the constructor's type picks both the target class and the action. Type 0
 * finishes the FirstUseFragment's login activity when one is attached. Type 1 forwards the click
 * to BindActivity's view model. Any other type calls D0(false, false, false) on a
 * PopupDialogFragment.
 */
package app.login.firstuse;

import android.app.Activity;
import android.view.View;

import app.popup.PopupDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.ui.bind.BindActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DismissClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Casting happens inside each case, so a target of the wrong class fails only when
        // clicked; unlike ActionClickListener, exceptions here propagate without a catch.
        switch (this.type) {
            case 0:
                FirstUseFragment fragment = (FirstUseFragment) this.target;
                int i = FirstUseFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity loginActivity = fragment.getLoginActivity();
                // With no attached activity there is nothing to finish, and the click is ignored.
                if (loginActivity != null) {
                    loginActivity.finish();
                    return;
                }
                return;
            case 1:
                BindActivity bindActivity = (BindActivity) this.target;
                int i2 = BindActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(bindActivity, "this$0");
                bindActivity.getViewModel().onButtonClick();
                return;
            default:
                PopupDialogFragment dialog = (PopupDialogFragment) this.target;
                int i3 = PopupDialogFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.D0(false, false, false);
                return;
        }
    }
}
