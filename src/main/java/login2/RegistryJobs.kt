package login2

import androidx.fragment.app.Fragment
import loginresult.LoginResult
import loginresult.VerifyCodeResult

/**
 * The cellphone registry page's Next: asks for the SMS code of [cellphone] (format checked by the
 * use case); the result opens the verify page or shows the failure (app.ui.verify.EventObserver).
 */
suspend fun LoginViewModel.requestVerifyCode(cellphone: String) {
    requestCellphoneVerifyCodeUseCase.requestVerifyCode(cellphone)
        .onSuccess { mutableVerifyCodeResult.value = VerifyCodeResult.Success(cellphone) }
        .onFailure { mutableVerifyCodeResult.value = VerifyCodeResult.Failure(it) }
}

/** The cellphone registry page's Google button: the id token, or why there is none, as loginResult. */
suspend fun LoginViewModel.googleSignIn(fragment: Fragment) {
    googleSignInUseCase.requestToken(fragment, false)
        .onSuccess { mutableLoginResult.value = LoginResult.Success(it) }
        .onFailure { mutableLoginResult.value = LoginResult.Failure(it) }
}
