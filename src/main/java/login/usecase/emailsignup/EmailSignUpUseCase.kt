/*
 * Validates the sign-up form locally and only then asks the backend to set the password, returning
 * a Result either way.
 */
package login.usecase.emailsignup

import android.util.Patterns
import app.auth.error.EmailFormatException
import app.auth.error.PasswordFormatException
import app.auth.error.PasswordMismatchException
import app.auth.error.RegisterCodeFormatException
import app.login.api.AuthApi
import usecase.PasswordStrengthRestrictionUseCase

/**
 * 信箱註冊最後一步：新密碼 + 確認密碼 + 註冊碼，設定密碼完成註冊
 */
class EmailSignUpUseCase(
    private val signUpRepository: AuthApi,
    private val passwordStrengthRestrictionUseCase: PasswordStrengthRestrictionUseCase = PasswordStrengthRestrictionUseCase()
) {
    /**
     * Checks run in a fixed order and return the first failure, so a weak password that also
     * mismatches reports PasswordFormatException. Only when all four pass is resetPassword's
     * Result returned unchanged.
     */
    suspend operator fun invoke(newPassword: String, confirmPassword: String, registerCode: String, email: String): Result<Unit> {
        if (!passwordStrengthRestrictionUseCase(newPassword)) return Result.failure(PasswordFormatException())
        if (newPassword != confirmPassword) return Result.failure(PasswordMismatchException())
        // Only emptiness is tested, so a code made of spaces still goes to the backend.
        if (registerCode.isEmpty()) return Result.failure(RegisterCodeFormatException())
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return Result.failure(EmailFormatException())
        return signUpRepository.resetPassword(registerCode, email, newPassword)
    }
}
