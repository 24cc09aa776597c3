/*
 * Adapts the Facebook login callback to two Kotlin function values supplied at construction. A
 * successful login invokes the no-argument function held in onCancelCallback, while cancellation
 * and errors both invoke onResultCallback with false, an error type and the SDK-login action.
 * Either function may be null, and then that outcome is ignored.
 */
package app.auth2;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.FacebookException;

public final class LoginCallback implements FacebookCallback<LoginResult> {

    public final Function0<Unit> onCancelCallback;

    public final Function3<Boolean, LoginErrorType, LoginApiAction, Unit> onResultCallback;

    @Override
    public final void onSuccess(LoginResult result) {
        // The login result is not read; success only fires the stored no-argument function.
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public LoginCallback(Function0<Unit> onCancelCallback, Function3<? super Boolean, ? super LoginErrorType, ? super LoginApiAction, Unit> onResultCallback) {
        this.onCancelCallback = onCancelCallback;
        this.onResultCallback = (Function3<Boolean, LoginErrorType, LoginApiAction, Unit>) onResultCallback;
    }

    @Override
    public void onCancel() {
        Function3<Boolean, LoginErrorType, LoginApiAction, Unit> callback = this.onResultCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE, LoginErrorType.LOGIN_CANCEL, LoginApiAction.FACEBOOK_SDK_LOGIN);
        }
    }

    @Override
    public void onError(FacebookException error) {
        Function3<Boolean, LoginErrorType, LoginApiAction, Unit> callback = this.onResultCallback;
        if (callback != null) {
            // The exception is not forwarded, so the callback learns only LOGIN_FAILED and not the
            // cause.
            callback.invoke(Boolean.FALSE, LoginErrorType.LOGIN_FAILED, LoginApiAction.FACEBOOK_SDK_LOGIN);
        }
    }
}
