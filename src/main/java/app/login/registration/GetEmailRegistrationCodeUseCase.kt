/*
 * Checks the code and the email before asking AuthApi for a registration token. Any failed check
 * returns a format exception without calling the API.
 */
package app.login.registration

import android.util.Patterns
import app.auth.error.EmailFormatException
import app.auth.error.VerifyCodeFormatException
import app.login.api.AuthApi
import java.util.regex.Pattern

/**
 * 取得Email註冊驗證碼
 */
class GetEmailRegistrationCodeUseCase(private val signUpRepository: AuthApi) {
    /**
     * 通過Email進行註冊碼請求
     *
     * @param code 驗證碼
     * @param email 信箱
     *
     * @return 回復註冊碼
     */
    suspend operator fun invoke(code: String, email: String): Result<String> {
        // The code must be one or more ASCII digits. For example, "0123" passes, while "" and
        // "12a" fail.
        val pattern = Pattern.compile("^[0-9]+$")
        if (!pattern.matcher(code).matches()) {
            return Result.failure(VerifyCodeFormatException())
        }

        // The code is checked first, so if both inputs are invalid the result is
        // VerifyCodeFormatException.
        if (
            email.isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        ) return signUpRepository.fetchToken(code, email)
        else
            return Result.failure(EmailFormatException())
    }
}
