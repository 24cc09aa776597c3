/*
 * Runs the cellphone verify-code step of the forgot-password flow on top of BaseLoginViewModel,
 * filling in the events, message resources and dialog arguments that the base class reads.
 * submitCode checks the typed code against the number in inputText, and on success it posts a
 * bundle holding both. onRetry asks for a fresh code for the same number. Both work inside
 * viewModelScope and report only by posting to emailResults, phoneResults and loading.
 */
package almevia.verifycode.cellphone

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.privovio.shaogaoinvoice.R
import app.analytics.event.CustomEvent
import app.analytics.event.VerifyCodeSuccessEvent
import app.auth.param.ForPurpose
import app.auth.param.FromSource
import app.dialog3.LoginErrorType
import app.form.FormState
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase
import app.login.forgotverify.VerifyCellphoneCodeForgotPasswordUseCase
import app.result.Result
import app.result.Status
import kotlinx.coroutines.launch
import verify.BaseLoginViewModel

class CellphoneForgotPasswordVerifyCodeViewModel(
    private val verifyCellphoneCodeForgotPasswordUseCase: VerifyCellphoneCodeForgotPasswordUseCase,
    private val requestCellphoneVerifyCodeForgotPasswordUseCase: RequestCellphoneVerifyCodeForgotPasswordUseCase
) : BaseLoginViewModel() {

    private val formState = FormState()
    override val giveUpType = LoginErrorType.GIVE_UP_VERIFY

    /**
     * Marks this flow as mobile source with forgot-password purpose, and leaves the third argument
     * null.
     */
    override val uiState: VerifyCodeSuccessEvent =
        VerifyCodeSuccessEvent(FromSource.MobileSource.INSTANCE, ForPurpose.ForgotPasswordPurpose.INSTANCE, null)

    override val backClickEvent: CustomEvent = CustomEvent(
        "ClickBackToLogin", false
    ).apply {
        addParameters(FromSource.MobileSource.INSTANCE, ForPurpose.ForgotPasswordPurpose.INSTANCE)
    }

    override fun submitCode(code: String) {
        // The value is read before launch, so the coroutine checks the number present at submit
        // time even if the input changes meanwhile.
        val currentCountryCode = inputText         //使用者輸入電話號碼
        viewModelScope.launch {
            verifyCellphoneCodeForgotPasswordUseCase.verify(code, currentCountryCode).fold(
                onSuccess = {
                    with(formState) {
                        // The success value of verify is not used; the submitted code itself goes
                        // into the bundle under verify_code_param, next to the number.
                        emailResults.post(
                            Result.Success(
                                bundleOf(
                                    "cellphone_param" to currentCountryCode,
                                    "verify_code_param" to code
                                )
                            )
                        )
                    }
                }, onFailure = {
                    loading.post(true)
                    emailResults.post(Result.Failure(it))
                }
            )
        }
    }

    @StringRes
    override val emptyMessageRes: Int = R.string.almevia_verify_cellphone_text

    @StringRes
    override val errorMessageRes: Int = R.string.almevia_verify_code_editInfo_textView

    override val dialogArgs: Array<Any>
        get() = arrayOf("+886", inputText.trimStart('0'))

    override fun onRetry() {
        val currentCountryCode = inputText
        viewModelScope.launch {
            // Every failure becomes SERVER_ERROR, whatever its cause. Success posts
            // Status.Empty.INSTANCE, which carries no data.
            requestCellphoneVerifyCodeForgotPasswordUseCase.requestVerifyCode(currentCountryCode)
                .fold(onSuccess = {
                    phoneResults.post(Status.Empty.INSTANCE)
                }, onFailure = {
                    loading.post(true)
                    phoneResults.post(Status.Error(LoginErrorType.SERVER_ERROR))
                })
        }
    }

}
