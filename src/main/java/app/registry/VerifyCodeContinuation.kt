/*
 * Requests an email verification code with the loading flag on. A malformed address resets the
 * event to idle, while other failures and success become messages.
 */
package app.registry

import app.auth.error.EmailFormatException
import app.login.state.EmailSendResult
import app.login.state.VerifyCodeState

suspend fun LoginViewModel.requestVerifyCode(email: String) {
    mutableLoading.value = true
    requestEmailVerifyCodeUseCase.requestVerifyCode(email).also {
        // Runs before either branch, so loading clears whatever the outcome.
        mutableLoading.value = false
    }.onFailure {
        if (it is EmailFormatException) {
            mutableEvent.value =
                VerifyCodeState.Idle.INSTANCE
        } else {
            mutableMessage.value =
                EmailSendResult.Failure(it)
        }
    }.onSuccess {
        mutableMessage.value =
            EmailSendResult.Success(
                email
            )
    }
}
