package app.login;

import android.content.Context;

import apitask.ApiCallback;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.model2.ErrorResponse;

import core.EmptyResponse;

import functions.Action0;
import functions.Action2;

import java.net.UnknownHostException;

/**
 * Handles the token refresh outcome; errors are still reported as AUTO_LOGIN with the same mapping
 * as AutoLoginCallback.
 */
public final class LoginFallbackCallback extends ApiCallback {
    public final Action0<EmptyResponse> successCallback;
    public final Action2<LoginErrorType, LoginApiAction, EmptyResponse> errorCallback;

    public LoginFallbackCallback(Context context, Action0<EmptyResponse> successCallback, Action2<? super LoginErrorType, ? super LoginApiAction, EmptyResponse> errorCallback) {
        super(context);
        this.successCallback = successCallback;
        this.errorCallback = (Action2<LoginErrorType, LoginApiAction, EmptyResponse>) errorCallback;
    }

    @Override
    public void onSuccess(Object result) {
        // The refresh result itself is ignored; any success just runs successCallback when set.
        Action0<EmptyResponse> invoke = successCallback;
        if (invoke != null)
            invoke.invoke();
    }

    @Override
    public void onFail(Exception errorException) {
        super.onFail(errorException);
        LoginErrorType loginErrorType;
        // Only UnknownHostException counts as NETWORK_ERROR; other exceptions become NOT_ACTION.
        loginErrorType = errorException instanceof UnknownHostException
            ? LoginErrorType.NETWORK_ERROR
            : LoginErrorType.NOT_ACTION;
        Action2<LoginErrorType, LoginApiAction, EmptyResponse> callback =
            errorCallback;

        if (callback != null)
            callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
        return;
    }

    @Override
    public void onError(ErrorResponse.ErrorBody error) {
        // The base handler runs first; the error is then always reported as NOT_ACTION.
        super.onError(error);
        LoginErrorType loginErrorType =
            LoginErrorType.NOT_ACTION;

        Action2<LoginErrorType, LoginApiAction, EmptyResponse> callback =
            errorCallback;

        if (callback != null)
            callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
        return;
    }
}
