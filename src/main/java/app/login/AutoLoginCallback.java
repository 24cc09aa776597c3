package app.login;

import android.content.Context;

import apitask.ApiCallback;
import apitask.ApiTask;
import apitask.ResultListener;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.model2.ErrorResponse;
import app.session.TokenRefresher;

import core.EmptyResponse;

import functions.Action0;
import functions.Action2;

import java.net.UnknownHostException;
import java.util.Objects;

/**
 * First step of auto login: a true result starts a token refresh whose outcome goes to
 * LoginFallbackCallback.
 */
public final class AutoLoginCallback extends ApiCallback {
    public final Context context;
    public final AutoLoginTask loginTask;
    public final ResultListener taskRunner;
    public final Action0<EmptyResponse> successCallback;
    public final Action2<LoginErrorType, LoginApiAction, EmptyResponse> errorCallback;

    public AutoLoginCallback(Context context, Action2<? super LoginErrorType, ? super LoginApiAction, EmptyResponse> errorCallback, AutoLoginTask loginTask, ResultListener taskListener, Action0<EmptyResponse> successCallback) {
        super(context);
        this.context = context;
        this.errorCallback = (Action2<LoginErrorType, LoginApiAction, EmptyResponse>) errorCallback;
        this.loginTask = loginTask;
        this.taskRunner = taskListener;
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Boolean; false reports NOT_ACTION for AUTO_LOGIN and skips the
        // refresh.
        if (!((Boolean) result)) {
            LoginErrorType loginErrorType =
                LoginErrorType.NOT_ACTION;

            Action2<LoginErrorType, LoginApiAction, EmptyResponse> callback =
                errorCallback;

            // errorCallback may be null, in which case the error is dropped.
            if (callback != null)
                callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
            return;
        }

        // loginTask must be non-null even though only context, callbacks and taskRunner are used
        // below.
        Objects.requireNonNull(this.loginTask);
        ApiTask tokenRefresher = new TokenRefresher();
        // The callback is set before execute so that every refresh outcome reaches it.
        tokenRefresher.callback = new LoginFallbackCallback(this.context, this.successCallback, this.errorCallback);
        tokenRefresher.execute(EmptyResponse.INSTANCE, this.taskRunner);
    }

    @Override
    public void onFail(Exception errorException) {
        super.onFail(errorException);
        LoginErrorType loginErrorType;
        // Only UnknownHostException counts as NETWORK_ERROR; every other exception becomes
        // NOT_ACTION.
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
        // Server error bodies always map to NOT_ACTION, after the base handler has run.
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
