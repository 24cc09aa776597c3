/*
 * Checks a forgot-password e-mail code locally before the server call: a code not made only of
 * digits, or an e-mail that Android's address pattern rejects, fails without any request.
 */
package forgotverify

import android.util.Patterns
import app.auth.error.EmailFormatException
import app.auth.error.VerifyCodeFormatException
import backend.forgotpassword.ForgotPasswordWeb

/**
 * 忘記密碼：檢查信箱收到的驗證碼
 */
class VerifyEmailCodeForgotPasswordUseCase(private val forgotPasswordWeb: ForgotPasswordWeb) {
    suspend fun verifyCode(code: String, email: String): Result<Unit> {
        if (!Regex("[0-9]+").matches(code)) return Result.failure(VerifyCodeFormatException())
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return Result.failure(EmailFormatException())
        return forgotPasswordWeb.verifyCode(code, email)
    }
}
