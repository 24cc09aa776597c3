/*
 * Lets the keyboard's Done action submit the cellphone registration form by clicking its save
 * button.
 */
package app.login2;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import login.ui.AccountFormBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final RegistryCellphoneFragment owner;

    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        RegistryCellphoneFragment this$0 = this.owner;
        int flags = RegistryCellphoneFragment.ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE
        if (action != 6) {
            // Returning false for any other action lets the system apply its default handling.
            return false;
        }
        AccountFormBinding account_form = this$0.binding;
        // The binding must still exist. A Done action after it is cleared throws here.
        Intrinsics.checkNotNull(account_form);
        account_form.saveButton.performClick();
        // Returning true marks the action as consumed.
        return true;
    }

    public EditorActionListener(RegistryCellphoneFragment registryCellphoneFragment) {
        this.owner = registryCellphoneFragment;
    }
}
