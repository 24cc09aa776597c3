/*
 * Starts a login attempt using the Android context held by a Koin scope. It builds an
 * AutoLoginTask with do-nothing callbacks, then picks a loader from task.autoLogin. When autoLogin
 * is set, a SessionLoader reports to an AutoLoginCallback; otherwise a TokenRefresher reports to a
 * LoginFallbackCallback. Both branches pass the task to load and return Unit right after that
 * call.
 */
package app.di2;

import android.content.Context;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.login.AutoLoginCallback;
import app.login.AutoLoginTask;
import app.login.LoginFallbackCallback;
import app.session.SessionLoader;
import app.session.TokenRefresher;
import app.task.BackgroundTask;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ReLoginCallback extends Lambda implements Function0 {
    /**
     * Held so the Android context is looked up when invoke runs, not when this callback is built.
     */
    public final Scope scope;

    public ReLoginCallback(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // false is AutoLoginTask's second argument. The two callbacks passed are the no-op
        // EmptyDefinition and NoOpDefinition.
        AutoLoginTask task = new AutoLoginTask(ModuleExtKt.androidContext(this.scope), false, EmptyDefinition.INSTANCE, NoOpDefinition.INSTANCE);
        if (task.autoLogin) {
            Context context = task.context;
            Function0<Unit> callback = task.callback;
            Function2<LoginErrorType, LoginApiAction, Unit> errorCallback = task.errorCallback;
            BackgroundTask starter = new SessionLoader();
            // The task fills two of AutoLoginCallback's arguments. The listener is assigned before
            // load so it is in place when the loader reports.
            starter.resultListener = new AutoLoginCallback(context, errorCallback, task, task, callback);
            starter.load(Unit.INSTANCE, task);
        } else {
            Context context = task.context;
            Function0<Unit> callback = task.callback;
            Function2<LoginErrorType, LoginApiAction, Unit> errorCallback = task.errorCallback;
            BackgroundTask starter = new TokenRefresher();
            // The fallback listener takes callback before errorCallback, the reverse of
            // AutoLoginCallback's argument order.
            starter.resultListener = new LoginFallbackCallback(context, callback, errorCallback);
            starter.load(Unit.INSTANCE, task);
        }
        return Unit.INSTANCE;
    }
}
