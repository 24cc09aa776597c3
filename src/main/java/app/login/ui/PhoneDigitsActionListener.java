/*
 * Done-action handler for the phone field. It strips every non-digit from the typed text and sends
 * the remaining digits to the fragment's cellphone request.
 */
package app.login.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class PhoneDigitsActionListener implements TextView.OnEditorActionListener {
    public final ForgotPasswordFragment fragment;

    public PhoneDigitsActionListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ForgotPasswordFragment forgotPasswordFragment = this.fragment;
        int i2 = ForgotPasswordFragment.defaultValue;
        Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
        // Only IME_ACTION_DONE (6) is handled; other actions return false and go to the default
        // handling.
        if (i != 6) {
            return false;
        }
        String input = textView.getText().toString();
        // \D+ matches runs of non-digits, and replacing them with nothing turns "0912-345 678"
        // into "0912345678". Text with no digits becomes an empty string, which is still sent.
        Pattern compile = Pattern.compile("\\D+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(input, "input");
        String replaceAll = compile.matcher(input).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in…).replaceAll(replacement)");
        forgotPasswordFragment.requestByCellphone(replaceAll);
        return true;
    }
}
