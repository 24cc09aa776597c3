/*
 * Keeps the verify screen's next-step button in step with the input field. After each edit, the
 * button is enabled only when the text holds at least one non-whitespace character.
 */
package app.ui.verify;

import android.text.Editable;
import android.text.TextWatcher;

import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import login.ui.VerifyPhoneBinding;

public final class PhoneInputTextWatcher implements TextWatcher {
    public final MemberBindCellphoneVerifyActivity activity;

    public PhoneInputTextWatcher(MemberBindCellphoneVerifyActivity memberBindCellphoneVerifyActivity) {
        this.activity = memberBindCellphoneVerifyActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean z;
        // Null and whitespace-only text both count as blank, so "   " leaves the button disabled.
        if (s == null || StringsKt.isBlank(s)) {
            z = true;
        } else {
            z = false;
        }
        VerifyPhoneBinding verifyPhoneBinding = this.activity.binding;
        if (verifyPhoneBinding != null) {
            verifyPhoneBinding.nextStepButton.setEnabled(!z);
        } else {
            // An edit that arrives before binding is assigned throws rather than being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
