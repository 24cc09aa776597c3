package login.usecase.email

import android.util.Patterns
import app.auth.error.EmailFormatException
import app.login.api.AuthApi

/**
 * 傳送驗證碼
 *
 * @property signUpRepository AuthApi
 */
open class RequestEmailVerifyCodeUseCase(private val signUpRepository: AuthApi) {
    /**
     * 請求傳送驗證碼，會檢查[email]格式
     *
     * @param email email address
     * @return Result
     */
    suspend operator fun invoke(email: String): Result<Unit> {
        return if (email.isEmpty().not() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            //做網路api呼叫
            signUpRepository.sendVerifyCode(email)
        } else {
            Result.failure(EmailFormatException())
        }
    }

    /** The name the e-mail registration view models call. */
    suspend fun requestVerifyCode(email: String): Result<Unit> = invoke(email)
}
