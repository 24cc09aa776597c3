/*
 * Requests a Google sign-in token without removing the account, and posts success or failure as
 * the navigation value.
 */
package app.registry

import androidx.fragment.app.Fragment
import app.login.state.TokenResult

suspend fun LoginViewModel.googleSignIn(activity: Fragment) {
    googleSignInUseCase.requestToken(
        activity, isRequestRemoveAccount = false
    ).onSuccess {
        mutableNavigation.value =
            TokenResult.Success(it)
    }.onFailure {
        mutableNavigation.value =
            TokenResult.Failure(it)
    }
}
