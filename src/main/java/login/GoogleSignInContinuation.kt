package login

import androidx.fragment.app.FragmentActivity
import credentials.AuthResult

//region view model
/**
 * 要求 googleSignInUseCase 用 Google 登入
 * 並更新 UI state
 */
//endregion
private suspend fun LoginViewModel.googleSignIn(activity: FragmentActivity) {
    // Either outcome ends in uiState: success wraps the result in AuthSuccess, and failure wraps
    // the throwable in AuthFailure.
    googleSignInUseCase.requestToken(
        fragmentActivity = activity,
        refresh = false
    ).fold(
        onSuccess = { mutableUiState.value = AuthResult.AuthSuccess(it) },
        onFailure = { mutableUiState.value = AuthResult.AuthFailure(it) }
    )
}
