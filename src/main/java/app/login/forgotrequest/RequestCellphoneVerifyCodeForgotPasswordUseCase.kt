/*
 * Sends a forgot-password verify code to a cellphone. The number is checked and reformatted first,
 * and a bad format fails with PhoneFormatException without calling the API.
 */
package app.login.forgotrequest

import app.auth.error.PhoneFormatException
import forgotpassword.api.ForgotPasswordApi
import usecase.CellphoneFormatUseCase

/**
 * 忘記密碼：傳送驗證碼到手機，會先檢查手機格式
 */
class RequestCellphoneVerifyCodeForgotPasswordUseCase(
    private val forgotPasswordApi: ForgotPasswordApi,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase()
) {
    suspend fun requestVerifyCode(cellphone: String): Result<Unit> {
        val (isValid, formatted) = cellphoneVerifyFormatUseCase(cellphone)
        if (!isValid) return Result.failure(PhoneFormatException())
        // The reformatted number is sent, not the raw input.
        return forgotPasswordApi.sendVerifyCode(formatted)
    }
}
