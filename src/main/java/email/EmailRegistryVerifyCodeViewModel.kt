/*
 * Runs the email code step of sign-up. submitCode passes the code and the email to the
 * registration use case. It then posts to eventLiveData either a Success bundle holding the email
 * and the value the use case returns, or the Failure. onRetry requests a new email code and
 * reports the outcome through phoneResults. Work runs in viewModelScope. Analytics events tagged
 * with email source and registry purpose, plus two string resources, serve the base screen.
 */
package email

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.privovio.shaogaoinvoice.R
import app.dialog3.LoginErrorType
import app.analytics.event.CustomEvent
import app.analytics.event.VerifyCodeSuccessEvent
import kotlinx.coroutines.launch
import app.auth.param.ForPurpose
import app.auth.param.FromSource
import registryargs.RegistryBundleFactory
import app.login.registration.GetEmailRegistrationCodeUseCase
import login.usecase.email.EmailVerifyCodeUseCase
import app.result.Status
import app.result.Result as VerifyCodeEvent
import verify.BaseLoginViewModel

class EmailRegistryVerifyCodeViewModel(
    private val getEmailRegistrationCodeUseCase: GetEmailRegistrationCodeUseCase,
    private val requestEmailVerifyCodeUseCase: EmailVerifyCodeUseCase
) : BaseLoginViewModel() {

    private val bundleFactory = RegistryBundleFactory()

    /**
     * Created once with a null third argument, so lastResponse returns this same instance each
     * time.
     */
    private val screenState = VerifyCodeSuccessEvent(
        FromSource.EmailSource.INSTANCE,
        ForPurpose.RegistryPurpose.INSTANCE, null
    )

    private val buttonState = CustomEvent(
        "ClickBackToLogin",
        false
    ).apply {
        setParameters(
            FromSource.EmailSource.INSTANCE,
            ForPurpose.RegistryPurpose.INSTANCE
        )
    }

    override fun submitCode(code: String) {
        // Captured before launch, so a later edit cannot change the email that is sent.
        val email = inputText

        viewModelScope.launch {
            getEmailRegistrationCodeUseCase(
                code,
                email
            ).onSuccess {
                // The use case's result, not the typed code, goes on as the registration code; the
                // email sits under the cellphone_param key.
                eventLiveData.value = VerifyCodeEvent.Success(
                    bundleOf(
                        "cellphone_param" to email,
                        "registration_code_param" to it
                    )
                )
            }.onFailure {
                // Loading is reset only on failure.
                mutableLoading.value = false
                eventLiveData.value = VerifyCodeEvent.Failure(it)
            }
        }
    }

    override val dialogArgs: Array<out Any> get() =
        arrayOf(inputText)

    override fun onRetry() {
        val email = inputText

        viewModelScope.launch {
            requestEmailVerifyCodeUseCase.requestVerifyCode(
                email
            ).onSuccess {
                phoneResults.value = Status.Empty.INSTANCE
            }.onFailure {
                mutableLoading.value = false
                // Every request failure is shown as SERVER_ERROR, whatever its cause.
                phoneResults.value = Status.Error(LoginErrorType.SERVER_ERROR)
            }
        }
    }

    override fun lastResponse(): VerifyCodeSuccessEvent = screenState
    override fun getRequest(): CustomEvent = buttonState
    override fun getErrorMessage(): Int = R.string.almevia_verify_code_edit_hint_email
    override fun getEmptyMessage(): Int = R.string.almevia_verify_email_text
}
