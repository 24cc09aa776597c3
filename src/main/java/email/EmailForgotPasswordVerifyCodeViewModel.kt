/*
 * Runs the email code step of password recovery. submitCode sends the typed code and the email to
 * the verify use case, then posts either a Success bundle or the Failure to eventLiveData. onRetry
 * asks for a fresh code and reports the outcome through phoneResults. Both calls launch in
 * viewModelScope, so pending work ends with the view model. Fixed analytics events, tagged with
 * email source and forgot-password purpose, and two string resources feed the shared base screen.
 */
package email

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.privovio.shaogaoinvoice.R
import app.dialog3.LoginErrorType
import app.analytics.event.CustomEvent
import app.analytics.event.VerifyCodeSuccessEvent
import forgotargs.ForgotPasswordBundleFactory
import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase
import forgotverify.VerifyEmailCodeForgotPasswordUseCase
import kotlinx.coroutines.launch
import app.auth.param.ForPurpose
import app.auth.param.FromSource
import app.result.Status
import app.result.Result as VerifyCodeEvent
import verify.BaseLoginViewModel

class EmailForgotPasswordVerifyCodeViewModel constructor(
    private val verifyEmailCodeForgotPasswordUseCase: VerifyEmailCodeForgotPasswordUseCase,
    private val requestEmailVerifyCodeForgotPasswordUseCase: RequestEmailVerifyCodeForgotPasswordUseCase
) : BaseLoginViewModel() {

    private val bundleFactory = ForgotPasswordBundleFactory()

    /**
     * Built once, so lastResponse hands back this same instance on every call.
     */
    private val screenState = VerifyCodeSuccessEvent(
        FromSource.EmailSource.INSTANCE,
        ForPurpose.ForgotPasswordPurpose.INSTANCE, null
    )

    /**
     * ClickBackToLogin event tagged with the same source and purpose; getRequest returns it.
     */
    private val buttonState = CustomEvent(
        "ClickBackToLogin",
        false
    ).apply {
        setParameters(
            FromSource.EmailSource.INSTANCE,
            ForPurpose.ForgotPasswordPurpose.INSTANCE
        )
    }

    /**
     * 呼叫驗證 code 是否正確用 usecase
     */

    override fun submitCode(code: String) {
        // Read once before launch, so the request uses the email present at submit time.
        val email = inputText

        viewModelScope.launch {
            verifyEmailCodeForgotPasswordUseCase.verifyCode(
                code,
                email
            ).onSuccess {
                // Success passes the email and code on under fixed keys; loading is not reset on
                // this path.
                eventLiveData.value = VerifyCodeEvent.Success(
                    bundleOf(
                        "email_param" to email,
                        "verify_code_param" to code
                    )
                )
            }.onFailure { throwable ->
                mutableLoading.value = false
                // Failure clears loading first, then forwards the throwable unchanged.
                eventLiveData.value = VerifyCodeEvent.Failure(throwable)
            }
        }
    }

    /**
     * This is a getter, so each access builds a new one-element array from the current input.
     */
    override val dialogArgs: Array<out Any> get() =
        arrayOf(inputText)


    override fun onRetry() {
        val email = inputText

        viewModelScope.launch {
            requestEmailVerifyCodeForgotPasswordUseCase.requestVerifyCode(
                email
            ).onSuccess {
                phoneResults.value = Status.Empty.INSTANCE
            }.onFailure {
                mutableLoading.value = false
                // Any failure maps to SERVER_ERROR whatever its cause, while success above reports
                // Status.Empty.
                phoneResults.value = Status.Error(LoginErrorType.SERVER_ERROR)
            }
        }
    }

    override fun getRequest(): CustomEvent = buttonState

    override fun lastResponse(): VerifyCodeSuccessEvent = screenState

    override fun getEmptyMessage(): Int = R.string.almevia_verify_email_text

    override fun getErrorMessage(): Int = R.string.almevia_verify_code_edit_hint_email
}
