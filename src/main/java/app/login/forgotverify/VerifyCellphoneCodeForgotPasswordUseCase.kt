/*
 * Checks a cellphone forgot-password verify code. The code's digits are checked first, then the
 * number's format, before the web call.
 */
package app.login.forgotverify

import app.auth.error.PhoneFormatException
import app.auth.error.VerifyCodeFormatException
import backend.forgotpassword.ForgotPasswordWeb
import usecase.CellphoneFormatUseCase

/**
 * 忘記密碼：檢查手機收到的驗證碼
 */
class VerifyCellphoneCodeForgotPasswordUseCase(
    private val forgotPasswordWeb: ForgotPasswordWeb,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase()
) {
    suspend fun verify(code: String, cellphone: String): Result<Unit> {
        // The code must be all digits, so an empty code or one containing spaces fails before the
        // phone check.
        if (!Regex("[0-9]+").matches(code)) return Result.failure(VerifyCodeFormatException())
        val (isValid, formatted) = cellphoneVerifyFormatUseCase(cellphone)
        if (!isValid) return Result.failure(PhoneFormatException())
        return forgotPasswordWeb.verifyCode(code, formatted)
    }
}
