/*
 * Validates a cellphone password reset locally and only then calls the forgot-password web
 * service. The first failing check is returned as a failed Result holding a typed exception.
 */
package b8

import app.auth.error.PasswordFormatException
import app.auth.error.PasswordMismatchException
import app.auth.error.PhoneFormatException
import app.auth.error.VerifyCodeFormatException
import backend.forgotpassword.ForgotPasswordWeb
import usecase.CellphoneFormatUseCase
import usecase.PasswordStrengthRestrictionUseCase

/**
 * 忘記密碼：以手機收到的驗證碼重設密碼（新密碼 + 確認新密碼）
 */
class ResetCellphonePasswordUseCase(
    private val forgotPasswordWeb: ForgotPasswordWeb,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase(),
    private val passwordStrengthRestrictionUseCase: PasswordStrengthRestrictionUseCase = PasswordStrengthRestrictionUseCase()
) {
    suspend operator fun invoke(newPassword: String, confirmPassword: String, verifyCode: String, cellphone: String): Result<Unit> {
        // Strength is checked before the match, so a weak new password reports
        // PasswordFormatException even when the confirmation differs.
        if (!passwordStrengthRestrictionUseCase(newPassword)) return Result.failure(PasswordFormatException())
        if (newPassword != confirmPassword) return Result.failure(PasswordMismatchException())
        // matches needs the whole string to be ASCII digits, so "12a4" or an empty code fails.
        if (!Regex("[0-9]+").matches(verifyCode)) return Result.failure(VerifyCodeFormatException())
        // The normalized number, not the raw input, is sent as the account.
        val (isValid, formatted) = cellphoneVerifyFormatUseCase(cellphone)
        if (!isValid) return Result.failure(PhoneFormatException())
        return forgotPasswordWeb.resetPassword(newPassword, verifyCode, formatted)
    }
}
