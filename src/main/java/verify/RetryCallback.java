package verify;

import app.callback.DialogCallback;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;

/**
 * Only the retry button acts. Cancel and close do nothing, whatever the error code or action.
 */
public final class RetryCallback implements DialogCallback {
    public final VerifyCodeFragment fragment;

    @Override
    public void onRetryClick(boolean retryAvailable, LoginErrorCode errorCode, LoginApiAction apiAction) {
        VerifyCodeFragment fragment = this.fragment;
        // The retry flag, error code and action are ignored; the retry is handed to the fragment.
        fragment.onRetry();
    }

    public RetryCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick(boolean retryAvailable, LoginErrorCode errorCode, LoginApiAction apiAction) {
    }

    @Override
    public void onCloseClick(boolean retryAvailable, LoginErrorCode errorCode, LoginApiAction apiAction) {
    }
}
