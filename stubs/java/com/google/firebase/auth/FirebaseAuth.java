package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (not served; it signs in against Google's servers for the
 * app's Firebase project). Anonymous sign-in only, the one the app uses for its guest login: it
 * signs in the anonymous account that was set with {@link #setAnonymousAccount} (a test, or whoever
 * plays the service) and fails, as with the service out of reach, while none is set.
 * Only the members the app calls.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static FirebaseUser anonymousAccount;

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The account the service gives the next anonymous sign-in; null: sign-in fails. */
    public static void setAnonymousAccount(FirebaseUser account) {
        anonymousAccount = account;
        INSTANCE.currentUser = null;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser account = anonymousAccount;
        if (account == null) {
            return Tasks.forException(new IllegalStateException("Firebase Authentication is not reachable"));
        }
        currentUser = account;
        return Tasks.forResult(() -> account);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
