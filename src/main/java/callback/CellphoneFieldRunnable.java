package callback;

import app.login.ui.FieldFocus;
import app.login.ui.ForgotPasswordFragment;
import databinding.ForgotPasswordBinding;

/**
 * Posted once the cellphone tab is shown: the cellphone field takes the focus and the keyboard.
 * kind is the id the merged lambda carried; this runnable has one job.
 */
public final class CellphoneFieldRunnable implements Runnable {
    public final ForgotPasswordFragment fragment;
    public final int kind;

    public CellphoneFieldRunnable(ForgotPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ForgotPasswordBinding binding = fragment.binding;
        // The page may be gone by the time this runs.
        if (binding != null) {
            FieldFocus.focusWithKeyboard(fragment, binding.forgotPasswordCellphoneEditText);
        }
    }
}
