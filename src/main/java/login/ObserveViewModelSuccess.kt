package login

import credentials.AuthResult

//region ui state
/**
 * 監聽 [LoginViewModel.uiState] login success 時，做的事
 */
//endregion
private suspend fun LoginFragment.ObserveViewModelSuccess(state: AuthResult) {
    (loginActivity)?.presenter?.loginWithGoogle(Result.success((state as AuthResult.AuthSuccess).idToken))
}
