package app.login;

import auth.TokenResult;

import resumable.ResumableContinuation;

import results.Failures;

import tasks.TaskCompleteListener;
import tasks.TaskHandle;

/**
 * Resumes the waiting coroutine with the ID token or with a failure.
 */
public final class TokenResultListener<TResult> implements TaskCompleteListener {
    public final ResumableContinuation<String> callback;

    public TokenResultListener(ResumableContinuation<? super String> continuation) {
        this.callback = (ResumableContinuation<String>) continuation;
    }

    @Override
    public final void onComplete(TaskHandle task) {
        String idToken = ((TokenResult) task.getResult()).token;

        // A null token is treated as empty, so both end in the "Get IdToken failed" failure.
        if (idToken == null) {
            idToken = "";
        }
        // Success needs both a successful task and a non-empty token.
        if (task.isSuccessful() && !(idToken.length() == 0)) {
            String idToken2 = (String) idToken;
            // Completes the coroutine, returning the provided idToken as the result
            this.callback.resumeWith(idToken2);
            return;
        }
        ResumableContinuation<String> continuation = this.callback;
        Object failure = Failures.create(new IllegalStateException("Get IdToken failed"));
        continuation.resumeWith(failure);
        return;
    }
}
