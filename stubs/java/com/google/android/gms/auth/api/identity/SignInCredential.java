package com.google.android.gms.auth.api.identity;

/** Stand-in for Google Identity Services' credential (see {@link Identity}). */
public final class SignInCredential {
    private final String googleIdToken;

    SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
