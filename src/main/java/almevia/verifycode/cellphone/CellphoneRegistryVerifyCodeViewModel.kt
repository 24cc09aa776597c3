/*
 * Runs the cellphone verify-code step of registration, with the same shape as the forgot-password
 * version, but tagged with registry purpose and its own give-up type. submitCode exchanges the
 * typed code and the number in inputText for a registration code, then posts both in a bundle for
 * the next step. onRetry requests a new code for the same number. Results reach the screen only
 * through emailResults, phoneResults and loading, all posted from coroutines in viewModelScope.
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
import app.login.cellphone.GetCellphoneRegistrationCodeUseCase
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase
import app.registry.RegistryState
import app.result.Result
import app.result.Status
import kotlinx.coroutines.launch
import verify.BaseLoginViewModel

class CellphoneRegistryVerifyCodeViewModel(
    private val getCellphoneRegistrationCodeUseCase: GetCellphoneRegistrationCodeUseCase,
    private val requestCellphoneVerifyCodeUseCase: RequestCellphoneVerifyCodeUseCase   //retry用
) : BaseLoginViewModel() {

    private val registryState = RegistryState()
    override val giveUpType = LoginErrorType.GIVE_UP_REGISTRY_VERIFY

    /**
     * The third argument is left null, as in the other cellphone flow.
     */
    override val uiState = VerifyCodeSuccessEvent(FromSource.MobileSource.INSTANCE, ForPurpose.RegistryPurpose.INSTANCE, null)

    override val backClickEvent: CustomEvent = CustomEvent(
        "ClickBackToLogin", false
    ).apply {
        addParameters(FromSource.MobileSource.INSTANCE, ForPurpose.RegistryPurpose.INSTANCE)
    }

    override fun submitCode(code: String) {
        // The number is captured before launch, so the coroutine uses the value present when the
        // code was submitted.
        val currentCountryCode = inputText         //使用者輸入電話號碼
        viewModelScope.launch {
            // On success this yields a registrationCode, and the bundle forwards that value
            // instead of the typed code, under registration_code_param.
            getCellphoneRegistrationCodeUseCase(code, currentCountryCode).fold(
                onSuccess = { registrationCode ->
                    with(registryState) {
                        emailResults.post(
                            Result.Success(
                                bundleOf(
                                    "cellphone_param" to currentCountryCode,
                                    "registration_code_param" to registrationCode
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


    /**
     * 重新拿驗證碼
     */
    override fun onRetry() {
        val currentCountryCode = inputText
        viewModelScope.launch {
            // The use case passed in for retry is used here. Any failure maps to SERVER_ERROR, and
            // success posts Status.Empty.INSTANCE.
            requestCellphoneVerifyCodeUseCase.requestVerifyCode(currentCountryCode).fold(
                onSuccess = {
                    phoneResults.post(Status.Empty.INSTANCE)
                }, onFailure = {
                    loading.post(true)
                    phoneResults.post(Status.Error(LoginErrorType.SERVER_ERROR))
                })
        }
    }

}
