/*
 * Adapts a mutable logged-in flag and an optional callback to LoginStateListener, reporting the
 * flag as it stands when asked.
 */
package login2;

import kotlin.jvm.functions.Function0;

import loginstate.LoginStateListener;

import kotlin.Unit;

public final class LoginResultHandler implements LoginStateListener {

    public boolean loggedIn;
    public final Function0<Unit> onResult;

    public LoginResultHandler(boolean loggedIn, Function0<Unit> onResult) {
        this.loggedIn = loggedIn;
        this.onResult = onResult;
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void onResult() {
        // A null callback makes onResult do nothing instead of throwing.
        if (onResult != null) {
            onResult.invoke();
        }
    }
}
