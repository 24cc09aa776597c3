package app.ui.handlers;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;
import app.callback.DialogCallback;

/**
 * Only onVerifySuccess acts, and it calls goBack whatever its arguments are. Dismiss and cancel
 * are ignored.
 */
public final class VerifyStatusCallback implements DialogCallback {
    public final VerifyCodeFragment owner;

    @Override
    public void onDismiss(boolean isSuccess, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
    }

    @Override
    public void onVerifySuccess(boolean isSuccess, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
        VerifyCodeFragment verifyCodeFragment = this.owner;
        int defaultValue = VerifyCodeFragment.DEFAULT_VALUE;
        verifyCodeFragment.goBack();
    }

    @Override
    public void onCancel(boolean isSuccess, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
    }

    public VerifyStatusCallback(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }
}
