/*
 * Forwards each change of a checkbox's checked state to the fragment's updateNextButtonEnabled,
 * with a null input length and the new checked value.
 */
package app.login2;

import android.widget.CompoundButton;

public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegistryEmailFragment fragment;

    public AgreementCheckListener(RegistryEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        fragment.updateNextButtonEnabled((app.login.state.VerifyCodeState.InputLength) null, z);
    }
}
