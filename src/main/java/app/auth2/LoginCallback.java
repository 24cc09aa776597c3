package app.auth2;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import core.EmptyResponse;
import functions.Callback0;
import functions.Callback3;
import sdk.LoginResultCallback;
import sdk.SdkException;

public final class LoginCallback implements LoginResultCallback {

    public final Callback0<EmptyResponse> onCancelCallback;

    public final Callback3<Boolean, LoginErrorType, LoginApiAction, EmptyResponse> onResultCallback;

    /**
     * Completion ignores the result and only invokes onCancelCallback, if one was given.
     */
    @Override
    public final void onCompleted(Object result) {
        Callback0<EmptyResponse> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public LoginCallback(Callback0<EmptyResponse> onCancelCallback, Callback3<? super Boolean, ? super LoginErrorType, ? super LoginApiAction, EmptyResponse> onResultCallback) {
        this.onCancelCallback = onCancelCallback;
        // The cast drops the wildcard so the callback can be invoked with these exact argument
        // types.
        this.onResultCallback = (Callback3<Boolean, LoginErrorType, LoginApiAction, EmptyResponse>) onResultCallback;
    }

    @Override
    public void onCancel() {
        Callback3<Boolean, LoginErrorType, LoginApiAction, EmptyResponse> callback = this.onResultCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE, LoginErrorType.LOGIN_CANCEL, LoginApiAction.FACEBOOK_SDK_LOGIN);
        }
    }

    /**
     * Cancel and error both report false for the same action; only the error type differs, and the
     * exception itself is not passed on.
     */
    @Override
    public void onError(SdkException error) {
        Callback3<Boolean, LoginErrorType, LoginApiAction, EmptyResponse> callback = this.onResultCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE, LoginErrorType.LOGIN_FAILED, LoginApiAction.FACEBOOK_SDK_LOGIN);
        }
    }
}
