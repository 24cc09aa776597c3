package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (the SDK signs in on Facebook's own screens and servers,
 * which can't be had here): logging in answers the registered callback at once. Nobody is signed in on
 * Facebook unless a test sets a user with {@link #setFacebookUser}; then the log-in succeeds with an
 * access token (and profile) for that user, else the user closes the sheet (a cancel). Only the
 * members the app calls.
 */
public final class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static String facebookUser;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** A test's call only: the Facebook user who signs in on the next log-in sheets (null: nobody). */
    public static void setFacebookUser(String name) {
        facebookUser = name;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = this.callback;
        if (callback == null) {
            return;
        }
        if (facebookUser == null) {
            callback.onCancel();
            return;
        }
        AccessToken token = new AccessToken("standin-facebook-" + facebookUser);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(facebookUser));
        callback.onSuccess(new LoginResult(token));
    }
}
