package app.login;

import auth.AuthUser;

import com.google.firebase.auth.FirebaseAuth;

import resumable.ResumableContinuation;

import results.Failures;

import tasks.TaskCompleteListener;
import tasks.TaskHandle;

/**
 * Handles the anonymous sign-in result and chains the ID token fetch.
 */
public final class AnonymousLoginListener<TResult> implements TaskCompleteListener {
    public final ResumableContinuation<String> callback;
    public final FirebaseAuth auth;

    public AnonymousLoginListener(FirebaseAuth firebaseAuth, ResumableContinuation<? super String> continuation) {
        auth = firebaseAuth;
        callback = (ResumableContinuation<String>) continuation;
    }

    @Override
    public final void onComplete(TaskHandle task) {
        AuthUser currentUser = auth.f;
        // Needs both a successful task and a current user; either missing resumes with failure.
        if (task.isSuccessful() && currentUser != null) {
            // The continuation is resumed later by TokenResultListener, not here.
            currentUser.getIdToken(false).addCompleteListener(new TokenResultListener<>(callback));
        } else {
            callback.resumeWith(Failures.create(new IllegalStateException("Anonymous Login failed")));
        }
    }
}
