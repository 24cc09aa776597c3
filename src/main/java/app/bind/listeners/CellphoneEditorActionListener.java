/*
 * Requests an SMS for the typed phone number when the keyboard's done action fires on the field,
 * and reports that action as handled; every other action id returns false and is left to default
 * handling.
 */
package app.bind.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;

public final class CellphoneEditorActionListener implements TextView.OnEditorActionListener {
    public final MemberBindCellphoneInputActivity activity;

    public CellphoneEditorActionListener(MemberBindCellphoneInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = true;

        // 6 為 IME_ACTION_DONE
        if (i != 6) {
            handled = false;
        }
        if (handled) {
            // Sends the field's text exactly as typed, without the digit stripping used in the
            // registration fragment.
            activity.getViewModel().getSms(textView.getText().toString());
        }
        return handled;
    }
}
