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

import cg.oa_2;

/**
 * The callback handed to IsLatestPolling. Each call starts a login from the scope's context.
 */
public final class BillingClientDefinition extends cm.j_2 implements bm.a_2 {
    public final fq.a_2 scope;

    public BillingClientDefinition(fq.a_2 scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object b() {
        // The task carries EmptyDefinition and NoOpDefinition, so neither success nor errors are
        // passed on anywhere.
        AutoLoginTask task = new AutoLoginTask(oa_2.d(this.scope), false, EmptyDefinition.INSTANCE, NoOpDefinition.INSTANCE);
        // With autoLogin set, a SessionLoader runs with AutoLoginCallback; otherwise a
        // TokenRefresher runs with LoginFallbackCallback. Both branches load with the task itself.
        if (task.autoLogin) {
            Context context = task.context;
            bm.a_2<pl.n_2> callback = task.callback;
            bm.p<LoginErrorType, LoginApiAction, pl.n_2> errorCallback = task.errorCallback;
            BackgroundTask starter = new SessionLoader();
            starter.resultListener = new AutoLoginCallback(context, errorCallback, task, task, callback);
            starter.load(pl.n_2.a, task);
        } else {
            Context context = task.context;
            bm.a_2<pl.n_2> callback = task.callback;
            bm.p<LoginErrorType, LoginApiAction, pl.n_2> errorCallback = task.errorCallback;
            BackgroundTask starter = new TokenRefresher();
            starter.resultListener = new LoginFallbackCallback(context, callback, errorCallback);
            starter.load(pl.n_2.a, task);
        }
        return pl.n_2.a;
    }
}
