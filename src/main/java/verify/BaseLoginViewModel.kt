package verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.event.CustomEvent
import app.analytics.event.VerifyCodeSuccessEvent
import app.dialog3.LoginErrorType
import app.result.Result
import app.result.Status
import com.privovio.shaogaoinvoice.R
import livedata.MutableEventLiveData

/**
 * The verify-code page's view model (one subclass per flow, picked by the Koin qualifier): the
 * account typed on the page before, the code check ([submitCode] -> [emailResults]), the resend
 * ([onRetry] -> [phoneResults]) and the page's texts. The Kotlin form of the Java
 * BaseLoginViewModel.java (left out of the build): the cellphone view models override its
 * members as properties, the e-mail ones by the function names kept below.
 */
abstract class BaseLoginViewModel : ViewModel() {
    /** The phone number or e-mail address the code was sent to. */
    @JvmField
    var inputText: String = ""

    /** The give-up dialog of the page's back button. */
    open val giveUpType: LoginErrorType = LoginErrorType.GIVE_UP_VERIFY

    /** The outcome of [submitCode]: Success(bundle for the password page) or Failure(error). */
    val emailResults = MutableEventLiveData<Result>()

    /** The outcome of [onRetry]: Empty (sent again) or Error(type of the dialog). */
    val phoneResults = MutableEventLiveData<Status>()

    val mutableLoading = MutableLiveData(false)
    val loading: MutableLiveData<Boolean> get() = mutableLoading

    abstract fun submitCode(code: String)

    abstract fun onRetry()

    /** The format arguments of [emptyMessageRes]. */
    abstract val dialogArgs: Array<out Any>

    /** The text above the code field, "the code was sent to %s". */
    open val emptyMessageRes: Int get() = getEmptyMessage()

    /** The hint under the code field, "valid for %d minutes". */
    open val errorMessageRes: Int get() = getErrorMessage()

    /** Tracking event of a verified code. */
    open val uiState: VerifyCodeSuccessEvent? get() = lastResponse()

    /** Tracking event of the back-to-login button. */
    open val backClickEvent: CustomEvent? get() = getRequest()

    // the names the e-mail view models and the Java callers use
    val eventLiveData: MutableEventLiveData<Result> get() = emailResults
    open fun getEmptyMessage(): Int = R.string.almevia_empty_string
    open fun getErrorMessage(): Int = R.string.almevia_empty_string
    open fun lastResponse(): VerifyCodeSuccessEvent? = null
    open fun getRequest(): CustomEvent? = null
    open fun buildRequest(): CustomEvent? = backClickEvent
    fun getState(): LoginErrorType = giveUpType
    fun getLastResponse(): VerifyCodeSuccessEvent? = uiState
    fun getVerifyCodeHint(): Int = errorMessageRes
    fun retry() = onRetry()
}
