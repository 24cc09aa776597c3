/*
 * Checks a verification code and then a cellphone number, returning a failure with a format
 * exception for the first bad input, and only then asks the auth API for the result.
 */
package app.login.cellphone

import app.auth.error.PhoneFormatException
import app.auth.error.VerifyCodeFormatException
import app.login.api.AuthApi
import java.util.regex.Pattern
import usecase.CellphoneFormatUseCase

class GetCellphoneRegistrationCodeUseCase(
    private val signUpRepository: AuthApi,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase()
) {
    suspend operator fun invoke(code: String, cellphone: String): Result<String> {
        // Accepts only one or more ASCII digits, so "12a4" fails here.
        val pattern: Pattern = Pattern.compile("^[0-9]+$")
        if (!pattern.matcher(code).matches()) {
            return Result.failure(VerifyCodeFormatException())
        }
        // The phone is checked only after the code passes, and the pair's second value, not the
        // raw input, is what gets sent on.
        val (isValid, countryCode) = cellphoneVerifyFormatUseCase(cellphone)

        if (!isValid) {
            return Result.failure(PhoneFormatException())
        }
        // The number as the format check normalised it (local 09 form) is sent with the code.
        return signUpRepository.refreshSession(code, countryCode)
    }
}
