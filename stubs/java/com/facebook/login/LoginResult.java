package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for the Facebook SDK's login result (see {@link com.facebook.FacebookCallback}). */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
