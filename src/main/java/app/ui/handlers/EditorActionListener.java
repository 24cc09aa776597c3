/*
 * Keyboard action listener for a VerifyCodeFragment that submits the code when the user presses
 * Go, Send or Done.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final VerifyCodeFragment owner;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        VerifyCodeFragment owner = this.owner;
        int defaultValue = VerifyCodeFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Action ids 2, 4 and 6 are EditorInfo's GO, SEND and DONE. Only these call sendVerifyCode
        // and return true to consume the event, and any other id returns false so default handling
        // goes on.
        if (actionId != 2 && actionId != 4) {
            if (actionId != 6) {
                return false;
            }
        }
        owner.sendVerifyCode();
        return true;
    }

    public EditorActionListener(VerifyCodeFragment fragment) {
        this.owner = fragment;
    }
}
