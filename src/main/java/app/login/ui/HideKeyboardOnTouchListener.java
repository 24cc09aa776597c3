/*
 * Touch listener for the forgot-password screen that closes the soft keyboard on any touch and
 * then lets the touch continue to other handlers.
 */
package app.login.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    public final ForgotPasswordFragment fragment;

    public HideKeyboardOnTouchListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        InputMethodManager inputMethodManager;
        ForgotPasswordFragment forgotPasswordFragment = this.fragment;
        int i = ForgotPasswordFragment.defaultValue;
        Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        Activity requireActivity = forgotPasswordFragment.requireActivity();
        // The lookup by name may return null or another type, and the instanceof check turns
        // either case into a skipped hide.
        Object systemService = requireActivity.getSystemService("input_method");
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            View currentFocus = requireActivity.getCurrentFocus();
            if (currentFocus != null) {
                // The focused view's window token tells the input method which window to close.
                // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard opened with SHOW_FORCED stays up.
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
        }
        // false leaves the touch unconsumed, so views still receive clicks and focus.
        return false;
    }
}
