package com.facebook;

/**
 * Stand-in for the Facebook SDK's sign-in callback (the SDK signs in against Facebook's servers,
 * which can't be had here). Only the members the app implements.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
