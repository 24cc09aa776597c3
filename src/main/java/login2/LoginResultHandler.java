package login2;

import callback.Callback;

import loginstate.LoginStateListener;

import response.EmptyResponse;

public final class LoginResultHandler implements LoginStateListener {

    public boolean loggedIn;
    public final Callback<EmptyResponse> onResult;

    public LoginResultHandler(boolean loggedIn, Callback<EmptyResponse> onResult) {
        this.loggedIn = loggedIn;
        this.onResult = onResult;
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void onResult() {
        // When no callback was supplied, onResult() does nothing, so the result is silently
        // dropped.
        if (onResult != null) {
            onResult.call();
        }
    }
}
