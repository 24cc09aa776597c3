/*
 * Keyboard action handler for the code field: it submits the code when the action is Go, Send or
 * Done.
 */
package verify;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final VerifyCodeFragment fragment;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        VerifyCodeFragment fragment = this.fragment;
        boolean handled;
        // Any other action id returns false, which leaves the event to the system's default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_GO
                && actionId != EditorInfo.IME_ACTION_SEND
                && actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        } else {
            fragment.submitCode();
            // Returning true marks the action as consumed, so no other handler processes it.
            handled = true;
        }
        return handled;
    }

    public EditorActionListener(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }
}
