/*
 * Checks the email against Android's Patterns.EMAIL_ADDRESS and calls
 * ForgotPasswordWeb.sendVerifyCode only if it matches. Otherwise it returns a failed Result
 * holding EmailFormatException, and no web call is made.
 */
package forgotrequest

import android.util.Patterns
import app.auth.error.EmailFormatException
import backend.forgotpassword.ForgotPasswordWeb

/**
 * 忘記密碼：傳送驗證碼到信箱，會先檢查信箱格式
 */
class RequestEmailVerifyCodeForgotPasswordUseCase(private val forgotPasswordWeb: ForgotPasswordWeb) {
    suspend fun requestVerifyCode(email: String): Result<Unit> {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return Result.failure(EmailFormatException())
        return forgotPasswordWeb.sendVerifyCode(email)
    }
}
