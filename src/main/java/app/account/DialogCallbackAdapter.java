/*
 * Connects the give-up dialog's buttons to the password registration page: confirming calls
 * exitFlow on the page, while cancelling or dismissing leaves the page as it is.
 */
package app.account;

import app.callback.DialogCallback;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;

public final class DialogCallbackAdapter implements DialogCallback {

    public final RegistryCellphonePasswordFragment fragment;

    public DialogCallbackAdapter(RegistryCellphonePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(boolean z, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
    }

    @Override
    public void onDismiss(boolean z, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
    }

    /**
     * The flag, code and action passed in are not looked at, so any confirm exits.
     */
    @Override
    public void onConfirm(boolean z, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
        fragment.exitFlow();
    }
}
