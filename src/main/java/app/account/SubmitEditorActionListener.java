/*
 * Makes the keyboard's Done key on the cellphone page act like the page's own click handler,
 * called with a null view; it returns true for Done and false for other actions so those keep
 * their default behaviour.
 */
package app.account;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SubmitEditorActionListener implements TextView.OnEditorActionListener {

    public final RegistryCellphoneFragment fragment;

    public SubmitEditorActionListener(RegistryCellphoneFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {

        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.onClick(null);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
