package app.login;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import functions.Action0;

import handler.ApiActionHandler;

/**
 * Runs the finish callback, then reports the error, then signals that the action finished.
 */
public final class EventRunnable implements Runnable {
    public final Action0 onFinished;
    public final LoginErrorType eventCode;
    public final LoginModule owner;
    public final LoginApiAction apiAction;

    public EventRunnable(Action0 onFinished, LoginErrorType eventCode, LoginModule m, LoginApiAction apiAction) {
        this.onFinished = onFinished;
        this.eventCode = eventCode;
        owner = m;
        this.apiAction = apiAction;
    }

    @Override
    public final void run() {
        Action0 finished = this.onFinished;

        // onFinished runs before any error reporting and may be null.
        if (finished != null) {
            finished.invoke();
        }

        // Every code except 35 goes to handleError; code 35 still reaches onActionFinished below.
        if (eventCode.code != 35) {
            ApiActionHandler apiActionHandler = owner.loginView;
            if (apiActionHandler != null) {
                apiActionHandler.handleError(eventCode, apiAction);
            }
        }

        // onActionFinished runs whenever loginView is set, after any handleError call.
        if (owner.loginView != null) {
            ApiActionHandler apiActionHandler = owner.loginView;
            apiActionHandler.onActionFinished();
        }
    }
}
