/*
 * Completes a coroutine with a Firebase ID token. A successful Task with a non-empty token resumes
 * the continuation with the token string, and anything else resumes it with an
 * IllegalStateException.
 */
package app.login;

import com.google.firebase.auth.GetTokenResult;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenResultListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<String> callback;

    public TokenResultListener(CancellableContinuation<? super String> continuation) {
        this.callback = (CancellableContinuation<String>) continuation;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        String idToken = task.isSuccessful() ? ((GetTokenResult) task.getResult()).getToken() : null;

        // A missing token becomes an empty string so that one length check covers both null and
        // empty; for example, a successful task whose token is null ends in the failure branch.
        if (idToken == null) {
            idToken = "";
        }
        if (task.isSuccessful() && !(idToken.length() == 0)) {
            String idToken2 = (String) idToken;
            // Completes the coroutine, returning the provided idToken as the result
            this.callback.resumeWith(idToken2);
            return;
        }
        CancellableContinuation<String> continuation = this.callback;
        Object failure = ResultKt.createFailure(new IllegalStateException("Get IdToken failed"));
        continuation.resumeWith(failure);
        return;
    }
}
