/*
 * Recomputes the owning registration fragment's next-button state whenever the watched compound
 * button toggles. It ignores which button it was and its new checked value.
 */
package app.login2;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegistryCellphoneFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RegistryCellphoneFragment this$0 = this.owner;
        int flags = RegistryCellphoneFragment.ZERO;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateNextButtonState();
    }

    public CheckedChangeListener(RegistryCellphoneFragment registryCellphoneFragment) {
        this.owner = registryCellphoneFragment;
    }
}
