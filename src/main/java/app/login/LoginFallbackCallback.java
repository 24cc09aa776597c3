/*
 * Receives the TokenRefresher outcome for auto-login. Success calls the optional success callback,
 * while a failure or an error body is first passed to the base class and then reported to the
 * optional error callback with the AUTO_LOGIN action.
 */
package app.login;

import android.content.Context;

import apitask.ApiCallback;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.model2.ErrorResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.net.UnknownHostException;

/**
 * Uses the same failure mapping as AutoLoginCallback, so both stages of auto-login report errors
 * the same way.
 */
public final class LoginFallbackCallback extends ApiCallback {
    public final Function0<Unit> successCallback;
    public final Function2<LoginErrorType, LoginApiAction, Unit> errorCallback;

    public LoginFallbackCallback(Context context, Function0<Unit> successCallback, Function2<? super LoginErrorType, ? super LoginApiAction, Unit> errorCallback) {
        super(context);
        this.successCallback = successCallback;
        this.errorCallback = (Function2<LoginErrorType, LoginApiAction, Unit>) errorCallback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null success callback makes a success silent.
        Function0<Unit> invoke = successCallback;
        if (invoke != null)
            invoke.invoke();
    }

    @Override
    public void onFail(Exception errorException) {
        super.onFail(errorException);
        LoginErrorType loginErrorType;
        // Only UnknownHostException becomes NETWORK_ERROR; a timeout or any other exception is
        // reported as NOT_ACTION.
        loginErrorType = errorException instanceof UnknownHostException
            ? LoginErrorType.NETWORK_ERROR
            : LoginErrorType.NOT_ACTION;
        Function2<LoginErrorType, LoginApiAction, Unit> callback =
            errorCallback;

        if (callback != null)
            callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
        return;
    }

    @Override
    public void onError(ErrorResponse.ErrorBody error) {
        super.onError(error);
        // Every error body is reported as NOT_ACTION, whatever its contents.
        LoginErrorType loginErrorType =
            LoginErrorType.NOT_ACTION;

        Function2<LoginErrorType, LoginApiAction, Unit> callback =
            errorCallback;

        if (callback != null)
            callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
        return;
    }
}
