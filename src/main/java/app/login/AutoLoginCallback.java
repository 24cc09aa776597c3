/*
 * Handles the result of the auto-login request. A successful non-false result starts a
 * TokenRefresher whose outcome goes to LoginFallbackCallback, while a false result, a failure or
 * an error body each report to errorCallback tagged AUTO_LOGIN. successCallback is never called
 * here directly; it is only handed on to the refresher's callback. errorCallback may be null, in
 * which case errors stop after the base class has handled them.
 */
package app.login;

import android.content.Context;

import apitask.ApiCallback;
import app.task.BackgroundTask;
import apitask.ResultListener;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.model2.ErrorResponse;
import app.session.TokenRefresher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.net.UnknownHostException;
import java.util.Objects;

public final class AutoLoginCallback extends ApiCallback {
    public final Context context;
    public final AutoLoginTask loginTask;
    /**
     * Passed to the TokenRefresher's load call as its listener.
     */
    public final ResultListener taskRunner;
    public final Function0<Unit> successCallback;
    public final Function2<LoginErrorType, LoginApiAction, Unit> errorCallback;

    public AutoLoginCallback(Context context, Function2<? super LoginErrorType, ? super LoginApiAction, Unit> errorCallback, AutoLoginTask loginTask, ResultListener taskListener, Function0<Unit> successCallback) {
        super(context);
        this.context = context;
        this.errorCallback = (Function2<LoginErrorType, LoginApiAction, Unit>) errorCallback;
        this.loginTask = loginTask;
        this.taskRunner = taskListener;
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(Object result) {
        // A false result reports NOT_ACTION for AUTO_LOGIN and skips the refresh (a loaded
        // session's result is Unit).
        if (Boolean.FALSE.equals(result)) {
            LoginErrorType loginErrorType =
                LoginErrorType.NOT_ACTION;

            Function2<LoginErrorType, LoginApiAction, Unit> callback =
                errorCallback;

            if (callback != null)
                callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
            return;
        }

        // loginTask is only checked for null and not otherwise used; a null task throws
        // NullPointerException before any refresh starts.
        Objects.requireNonNull(this.loginTask);
        BackgroundTask tokenRefresher = new TokenRefresher();
        // Set before load is called, so the refresh outcome is routed to the same success and
        // error callbacks this object was given.
        tokenRefresher.resultListener = new LoginFallbackCallback(this.context, this.successCallback, this.errorCallback);
        tokenRefresher.load(Unit.INSTANCE, this.taskRunner);
    }

    @Override
    public void onFail(Exception errorException) {
        // The base class handles the exception first. An UnknownHostException, such as a failed
        // host lookup while offline, then maps to NETWORK_ERROR, and any other exception maps to
        // NOT_ACTION.
        super.onFail(errorException);
        LoginErrorType loginErrorType;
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
        // Any server error body maps to NOT_ACTION, after the base class has handled it.
        super.onError(error);
        LoginErrorType loginErrorType =
            LoginErrorType.NOT_ACTION;

        Function2<LoginErrorType, LoginApiAction, Unit> callback =
            errorCallback;

        if (callback != null)
            callback.invoke(loginErrorType, LoginApiAction.AUTO_LOGIN);
        return;
    }
}
