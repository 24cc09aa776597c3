/*
 * Handles a failed Google sign-in state in three ways: a missing server client id is rethrown, an
 * auth failure only shows a toast, and any other error goes to the presenter's Google login as a
 * failure.
 */
package login

import android.widget.Toast
import app.auth.error.GoogleSignInException
import app.auth.error.ServerClientIdException
import credentials.AuthResult

//region ui state
/**
 * 監聽 [LoginViewModel.uiState] login fail 時，做的事
 *
 * 如果是 [ServerClientIdException.ServerClientIdNotSetException]、[GoogleSignInException.GoogleAuthFailedException]
 * 就不要叫 member Api 端
 */
//endregion
private suspend fun LoginFragment.ObserveViewModelError(state: AuthResult) {
    // The cast is unconditional, so this must only receive an AuthFailure state.
    val throwable = (state as AuthResult.AuthFailure).throwable
    when (throwable) {
        is ServerClientIdException.ServerClientIdNotSetException -> throw throwable
        is GoogleSignInException.GoogleAuthFailedException -> {
            Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_SHORT).show()
        }
        else -> {
            loginActivity?.presenter?.loginWithGoogle(Result.failure(throwable))
            return
        }
    }
}
