/*
 * Bridges a Firebase sign-in Task to a coroutine. When the Task completes and a user is signed in,
 * that user's ID token is requested, and TokenResultListener resumes the continuation with it;
 * otherwise the continuation resumes with a failure.
 */
package app.login;

import com.google.firebase.auth.FirebaseUser;

import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AnonymousLoginListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<String> callback;
    public final FirebaseAuth auth;

    public AnonymousLoginListener(FirebaseAuth firebaseAuth, CancellableContinuation<? super String> continuation) {
        auth = firebaseAuth;
        callback = (CancellableContinuation<String>) continuation;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        FirebaseUser currentUser = auth.getCurrentUser();
        // Both the Task and FirebaseAuth must agree: a successful task with no current user is
        // still treated as a failed login.
        if (task.isSuccessful() && currentUser != null) {
            currentUser.getIdToken(false).addOnCompleteListener(new TokenResultListener<>(callback));
        } else {
            callback.resumeWith(ResultKt.createFailure(new IllegalStateException("Anonymous Login failed")));
        }
    }
}
