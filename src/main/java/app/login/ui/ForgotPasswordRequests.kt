/*
 * Runs a forgot-password code request by cellphone or e-mail through the view model's use cases.
 * When the request finishes, it clears the running job and the requesting state. It then turns the
 * Result into a ForgotPasswordResult on errorLiveData, which opens either the verify page or an
 * error dialog.
 */
package app.login.ui

import app.auth.error.EmailFormatException
import app.auth.error.PhoneFormatException
import app.di.ForgotPasswordKeys
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.network.ApiException
import state.RequestState
import kotlinx.coroutines.ensureActive
import usecase.CellphoneFormatUseCase
import kotlin.coroutines.coroutineContext

/** What a forgot-password code request gives the page (ForgotPasswordViewModel.errorLiveData, ErrorObserver). */
sealed class ForgotPasswordResult {
    /** 驗證碼已寄出：以 [qualifier] 的驗證頁檢查寄到 [account] 的驗證碼 */
    class CodeSent(val qualifier: String, val account: String) : ForgotPasswordResult()

    /** 請求失敗：顯示 [errorType] 的對話框 */
    class Failed(val errorType: LoginErrorType, val apiAction: LoginApiAction) : ForgotPasswordResult()
}

/** 忘記密碼：寄驗證碼到手機（可帶國碼），驗證頁以本地號碼（09 開頭）為帳號 */
suspend fun ForgotPasswordViewModel.forgotPasswordByCellphone(cellphone: String) {
    val result = cellphoneCodeUseCase.requestVerifyCode(cellphone)
    // A request cancelled by a tab change ends here, with no result shown.
    coroutineContext.ensureActive()
    // The account handed to the verify page is the second value from CellphoneFormatUseCase, the
    // normalised number, not the raw input.
    finishRequest(result, ForgotPasswordKeys.forgotPasswordCellphoneKey.value, CellphoneFormatUseCase()(cellphone).second,
        LoginApiAction.FORGOT_PASSWORD_CELLPHONE, LoginErrorType.MEMBER_IS_NOT_EXISTED_MOBILE_FORGOT)
}

/** 忘記密碼：寄驗證碼到信箱 */
suspend fun ForgotPasswordViewModel.forgotPasswordByEmail(email: String) {
    val result = emailCodeUseCase.requestVerifyCode(email)
    // As on the cellphone path, a cancelled request posts nothing.
    coroutineContext.ensureActive()
    finishRequest(result, ForgotPasswordKeys.forgotPasswordEmailKey.value, email,
        LoginApiAction.FORGOT_PASSWORD_EMAIL, LoginErrorType.ACCOUNT_IS_NOT_EXISTED)
}

/** The backend's code for an account it does not hold (identity/forgot-password/verify-code). */
private const val ACCOUNT_NOT_FOUND = 2006

/**
 * Sets LiveData values directly, so it must run on the main thread.
 */
private fun ForgotPasswordViewModel.finishRequest(
    result: Result<Unit>,
    qualifier: String,
    account: String,
    apiAction: LoginApiAction,
    notFound: LoginErrorType
) {
    // The job and the requesting state are cleared before the result is posted, so no request is
    // still marked as running when the result's page or dialog appears.
    requestJob = null
    liveData.value = RequestState.NOT_REQUESTING
    errorLiveData.value = result.fold(
        onSuccess = { ForgotPasswordResult.CodeSent(qualifier, account) },
        onFailure = {
            val type = when {
                // Format errors from either use case become WRONG_FORMAT before any API code is
                // checked.
                it is PhoneFormatException || it is EmailFormatException -> LoginErrorType.WRONG_FORMAT
                // Only backend code 2006 maps to the channel's not-found type, e.g.
                // MEMBER_IS_NOT_EXISTED_MOBILE_FORGOT for a cellphone. Any other ApiException
                // falls through to SERVER_ERROR.
                it is ApiException && it.code == ACCOUNT_NOT_FOUND -> notFound
                else -> LoginErrorType.SERVER_ERROR
            }
            ForgotPasswordResult.Failed(type, apiAction)
        }
    )
}
