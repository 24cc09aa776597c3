/*
 * Two unrelated click actions share this listener, picked by actionId: action 0 switches the
 * account field of a LoginFragment between masked and plain text, and any other value passes a
 * CloudInvoiceHeader to a callback. Both stored objects are plain Object and cast per action, so
 * the constructor's first and second arguments must match the chosen action's types.
 */
package login;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.privovio.shaogaoinvoice.R;

import bm.l_2;
import cloudinvoice.CloudInvoiceHeader;
import cm.s_2;
import login.ui.LoginFormBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * For action 0 target is the toggle state and holder the LoginFragment; otherwise target is
     * the callback and holder the header model.
     */
    public final Object target;
    public final Object holder;

    public PasswordToggleClickListener(Object first, Object second, int action) {
        actionId = action;
        target = first;
        holder = second;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                s_2 hiddenAccount = (s_2) target;
                LoginFragment fragment = (LoginFragment) holder;
                onToggleClick(hiddenAccount, fragment, view);
                return;
            }
            default: {
                l_2 onClickLister = (l_2) target;
                CloudInvoiceHeader headerModel = (CloudInvoiceHeader) holder;
                onHeaderClick(onClickLister, headerModel, view);
                return;
            }
        }
    }

    private static void onToggleClick(s_2 hiddenAccount, LoginFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(hiddenAccount, "$hiddenAccount");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 128 = TYPE_TEXT_VARIATION_PASSWORD, 144 = TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        if (hiddenAccount.z ^= true) {
            LoginFormBinding2 binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.accountVisibilityToggle.setImageResource(R.drawable.ic_login_modal_passwordshow);
            // Input type and transformation method are both switched, so the keyboard variation
            // and the on-screen masking stay in step.
            binding.accountEditText.setRawInputType(128);
            binding.accountEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            LoginFormBinding2 binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.accountVisibilityToggle.setImageResource(R.drawable.ic_login_modal_edit);
            binding.accountEditText.setRawInputType(144);
            binding.accountEditText.setTransformationMethod(null);
        }
        // Both branches end by putting the cursor after the last character, for example at 8 for
        // an eight-character account.
        LoginFormBinding2 binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        EditText accountEditText = binding.accountEditText;
        accountEditText.setSelection(binding.accountEditText.getText().length());
    }

    private static void onHeaderClick(l_2 onClickLister, CloudInvoiceHeader headerModel, View view) {
        Intrinsics.checkNotNullParameter(onClickLister, "$onClickLister");
        Intrinsics.checkNotNullParameter(headerModel, "$headerModel");
        // The header model is passed unchanged and the clicked view is ignored.
        onClickLister.invoke(headerModel);
    }
}
