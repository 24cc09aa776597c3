package app.login;

import android.content.Context;

import apitask.Cancelable;
import apitask.ResultListener;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import core.EmptyResponse;

import functions.Action0;
import functions.Action2;

/**
 * Holds the auto-login flag and the callbacks for later steps; starting a task has no side effect
 * here.
 */
public final class AutoLoginTask implements ResultListener {
    public final Context context;
    public final Action0<EmptyResponse> callback;
    public final Action2<LoginErrorType, LoginApiAction, EmptyResponse> errorCallback;
    public final boolean autoLogin;

    public AutoLoginTask(Context context, boolean autoLogin, Action0<EmptyResponse> callback, Action2<? super LoginErrorType, ? super LoginApiAction, EmptyResponse> errorCallback) {
        this.context = context;
        this.autoLogin = autoLogin;
        this.callback = callback;
        this.errorCallback = (Action2<LoginErrorType, LoginApiAction, EmptyResponse>) errorCallback;
    }

    /**
     * Ignores the task it is given, so it never keeps or cancels it.
     */
    @Override
    public void onStart(Cancelable<?, ?> task) {}
}
