package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/** Stand-in for Google Identity Services' One Tap start result (see {@link Identity}). */
public final class BeginSignInResult {
    private final PendingIntent pendingIntent;

    BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
