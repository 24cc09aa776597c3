package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Identity Services' One Tap sign-in (Play services; it signs in with the
 * Google accounts of the device against Google's servers). The device's Google account is the one
 * set with {@link #setDeviceAccount} (a test, or whoever plays the device); with none, beginSignIn
 * fails with status 16 as One Tap does when it finds no matching credential. The One Tap sheet
 * answers with {@link #sheetResult} (the chosen account), read back as that account's id token,
 * issued for the request's server client id. Only the members the app calls.
 */
public final class Identity {
    static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.api.identity.ACCOUNT";
    private static String deviceAccount;
    private static String lastServerClientId;

    private Identity() {
    }

    /** The Google account signed in on the device (its e-mail); null: none. */
    public static void setDeviceAccount(String email) {
        deviceAccount = email;
    }

    /** What the One Tap sheet gives back when the user picks the device's account. */
    public static Intent sheetResult() {
        return new Intent().putExtra(EXTRA_ACCOUNT, deviceAccount);
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient() {
            @Override
            public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
                if (deviceAccount == null) {
                    return Tasks.forException(new ApiException(new Status(16, "Cannot find a matching credential.")));
                }
                lastServerClientId = request.getGoogleIdTokenRequestOptions().getServerClientId();
                Intent sheet = new Intent("com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN").setPackage(activity.getPackageName());
                return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(activity, 0, sheet, PendingIntent.FLAG_IMMUTABLE)));
            }

            @Override
            public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
                String account = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
                if (account == null) throw new ApiException(new Status(16, "Sign-in cancelled."));
                return new SignInCredential("google-id-token:" + lastServerClientId + ":" + account);
            }
        };
    }
}
