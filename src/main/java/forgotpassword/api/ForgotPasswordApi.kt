/*
 * Declares one suspend call whose outcome is returned as Result<Unit>.
 */
package forgotpassword.api

/** 忘記密碼：寄送重設密碼的驗證碼到手機或信箱 */
interface ForgotPasswordApi {
    suspend fun sendVerifyCode(account: String): Result<Unit>
}
