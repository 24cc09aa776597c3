/*
 * Keyboard action handler for the email field of the forgot-password screen. When the IME Done
 * action fires, it passes the field's current text to the fragment's email request.
 */
package app.login.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordFragment fragment;

    public DoneActionListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ForgotPasswordFragment forgotPasswordFragment = this.fragment;
        int i2 = ForgotPasswordFragment.defaultValue;
        Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE. Returning false for any other action leaves it to the
        // default handling.
        if (i != 6) {
            return false;
        }
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "textView.text");
        forgotPasswordFragment.requestByEmail(text);
        // true marks the action as consumed.
        return true;
    }
}
