/*
 * Checks a password-reset request in a fixed order and calls the repository only if every check
 * passes. The checks run in this order: password strength, confirmation match, a digits-only
 * verify code, then email format. The first failing check returns a Result.failure with its own
 * exception, so later checks never run. Otherwise the repository's Result is returned unchanged.
 */
package auth.reset

import android.util.Patterns
import app.auth.error.EmailFormatException
import app.auth.error.PasswordFormatException
import app.auth.error.PasswordMismatchException
import app.auth.error.VerifyCodeFormatException
import java.util.regex.Pattern
import usecase.PasswordStrengthRestrictionUseCase
import auth.repository.ForgotPasswordRepository

class ResetEmailPasswordUseCase(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val passwordStrengthRestrictionUseCase: PasswordStrengthRestrictionUseCase = PasswordStrengthRestrictionUseCase()
) {
    suspend operator fun invoke(
        password: String,
        confirmPassword: String,
        verifyCode: String,
        email: String,
    ): Result<Unit> {
        if (passwordStrengthRestrictionUseCase.isPasswordValid(password).not()) {
            return Result.failure(PasswordFormatException())
        }
        if (password != confirmPassword) {
            return Result.failure(PasswordMismatchException())
        }
        // The verify code must consist of digits only
        val pattern = Pattern.compile("^[0-9]+$")
        // An empty code fails, because + needs at least one digit; "12a4" also fails.
        when (pattern.matcher(verifyCode).matches()) {
            true -> {

            }
            false -> {
                return Result.failure(VerifyCodeFormatException())
            }
        }
        // An empty email is rejected before the pattern runs.
        val emailCheck = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        if (emailCheck.not()) {
            return Result.failure(EmailFormatException())
        }

        return forgotPasswordRepository.resetPassword(password, verifyCode, email)
    }
}
