package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken (the SDK signs in against Facebook's servers, which
 * can't be had here): the current token of the signed-in Facebook user, none until one is set.
 * Only the members the app calls.
 */
public final class AccessToken {
    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
