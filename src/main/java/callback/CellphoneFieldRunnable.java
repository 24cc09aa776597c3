package callback;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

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
        Activity activity = fragment.getActivity();
        // The page may be gone by the time this runs.
        if (binding == null || activity == null || !binding.forgotPasswordCellphoneEditText.requestFocus()) {
            return;
        }
        Object service = activity.getSystemService("input_method");
        if (service instanceof InputMethodManager) {
            ((InputMethodManager) service).showSoftInput(binding.forgotPasswordCellphoneEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
