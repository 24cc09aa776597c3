/*
 * Lets the keyboard's Done key on the password page submit through resetPassword, returning true
 * so the event counts as consumed; any other editor action returns false and falls back to the
 * default handling.
 */
package app.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final RegistryCellphonePasswordFragment fragment;

    public EditorActionListener(RegistryCellphonePasswordFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {

        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.resetPassword();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
