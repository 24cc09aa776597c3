/*
 * Holds the context, the auto-login flag and the success and error callbacks for an auto-login
 * run. It also acts as a ResultListener whose registerTask ignores the tasks given to it.
 */
package app.login;

import android.content.Context;

import apitask.Cancelable;
import apitask.ResultListener;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AutoLoginTask implements ResultListener {
    public final Context context;
    public final Function0<Unit> callback;
    public final Function2<LoginErrorType, LoginApiAction, Unit> errorCallback;
    public final boolean autoLogin;

    public AutoLoginTask(Context context, boolean autoLogin, Function0<Unit> callback, Function2<? super LoginErrorType, ? super LoginApiAction, Unit> errorCallback) {
        this.context = context;
        this.autoLogin = autoLogin;
        this.callback = callback;
        this.errorCallback = (Function2<LoginErrorType, LoginApiAction, Unit>) errorCallback;
    }

    /**
     * Registered tasks are not kept, so nothing here can cancel them later.
     */
    @Override
    public void registerTask(Cancelable<?, ?> task) {}
}
