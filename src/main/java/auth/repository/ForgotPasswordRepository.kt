/*
 * Abstracts the password reset so callers get a Result instead of exceptions.
 */
package auth.repository

/** 忘記密碼：以驗證碼重設信箱帳號的密碼 */
interface ForgotPasswordRepository {
    suspend fun resetPassword(password: String, verifyCode: String, email: String): Result<Unit>
}
