/*
 * Validates and normalises a cellphone number, then asks the auth API to send it a code.
 */
package app.login.verifyrequest

import app.auth.error.PhoneFormatException
import app.login.api.AuthApi
import usecase.CellphoneFormatUseCase

/**
 * 傳送手機註冊驗證碼，會先檢查手機格式
 */
class RequestCellphoneVerifyCodeUseCase(
    private val signUpRepository: AuthApi,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase()
) {
    suspend fun requestVerifyCode(cellphone: String): Result<Unit> {
        val (isValid, formatted) = cellphoneVerifyFormatUseCase(cellphone)
        // An invalid number fails with PhoneFormatException without calling the API. A valid one
        // is sent in its formatted form.
        if (!isValid) return Result.failure(PhoneFormatException())
        return signUpRepository.sendVerifyCode(formatted)
    }
}
