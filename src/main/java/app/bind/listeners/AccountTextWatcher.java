/*
 * Enables the hosting activity's next-step button only while the watched text is non-null and not
 * blank, checking again after every edit; the before-change and during-change callbacks do
 * nothing.
 */
package app.bind.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import login.ui.LoginFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;

public final class AccountTextWatcher implements TextWatcher {
    public final MemberBindCellphoneInputActivity activity;

    public AccountTextWatcher(MemberBindCellphoneInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        LoginFormBinding binding = activity.binding;
        // A missing binding means the view was never bound; the Kotlin helper throws, so the throw
        // below only satisfies the compiler.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = binding.nextStepButton;
        if (button != null) {
            // Whitespace-only input such as three spaces counts as blank and keeps the button
            // disabled.
            button.setEnabled(!(editable == null || StringsKt.isBlank(editable)));
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
