package runnable;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import app.login.ui.ForgotPasswordFragment;
import databinding.ForgotPasswordBinding;

/**
 * Posted once the e-mail tab is shown: the e-mail field takes the focus and the keyboard.
 * kind is the id the merged lambda carried; this runnable has one job.
 */
public final class EmailFieldRunnable implements Runnable {
    public final ForgotPasswordFragment fragment;
    public final int kind;

    public EmailFieldRunnable(ForgotPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ForgotPasswordBinding binding = fragment.binding;
        Activity activity = fragment.getActivity();
        // The page may be gone by the time this runs.
        if (binding == null || activity == null || !binding.forgotPasswordEmailEditText.requestFocus()) {
            return;
        }
        Object service = activity.getSystemService("input_method");
        if (service instanceof InputMethodManager) {
            ((InputMethodManager) service).showSoftInput(binding.forgotPasswordEmailEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
