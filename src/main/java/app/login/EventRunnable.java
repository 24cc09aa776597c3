/*
 * Runs when a login step ends. It first calls the optional onFinished, then shows an error on the
 * owner's view callback unless eventCode.code is 35, and finally hides loading whenever the view
 * callback is present.
 */
package app.login;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.ApiActionHandler;

public final class EventRunnable implements Runnable {
    public final Function0<Unit> onFinished;
    public final LoginErrorType eventCode;
    public final LoginModule owner;
    public final LoginApiAction apiAction;

    public EventRunnable(Function0<Unit> onFinished, LoginErrorType eventCode, LoginModule m, LoginApiAction apiAction) {
        this.onFinished = onFinished;
        this.eventCode = eventCode;
        owner = m;
        this.apiAction = apiAction;
    }

    @Override
    public final void run() {
        Function0<Unit> finished = this.onFinished;

        if (finished != null) {
            finished.invoke();
        }

        // Only the code 35 case skips showError; the loading indicator is still hidden below.
        if (eventCode.code != 35) {
            ApiActionHandler apiActionHandler = owner.getViewCallback();
            if (apiActionHandler != null) {
                apiActionHandler.showError(eventCode.getErrorCategory(), apiAction);
            }
        }

        // The view callback is looked up again rather than reused, so a callback set or cleared
        // during the calls above is what gets checked here.
        if (owner.getViewCallback() != null) {
            ApiActionHandler apiActionHandler = owner.getViewCallback();
            apiActionHandler.hideLoading();
        }
    }
}
