/*
 * Drives the password step of email sign-up. restoreState reads the email and registration code
 * from the verify page's bundle, and finishPassword runs EmailSignUpUseCase in viewModelScope. The
 * outcome is published through result as ResetPasswordState Success or Error. The success bundle
 * stores the email under the cellphone_param key, so the success page reads it like a cellphone.
 */
package emailsignup

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics.event.RegisterSuccessEvent
import app.auth.param.FromSource
import app.auth.param.GuidEntry
import app.auth.param.MemberIdEntry
import app.login.registry.RegistryPasswordViewModel
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import login.usecase.emailsignup.EmailSignUpUseCase
import p9.ResetPasswordState

/**
 * 信箱註冊設定密碼：從驗證頁的 bundle 取 cellphone_param（信箱）/ registration_code_param，
 * 成功時交給成功頁 cellphone_param / password_param（註冊後自動登入）。
 */
class SignUpViewModel(
    private val setting: Setting,
    private val emailSignUpUseCase: EmailSignUpUseCase
) : RegistryPasswordViewModel() {

    override val titleResId: Int
        get() = R.string.almevia_registry

    private var registrationCode = ""
    private var email = ""

    /**
     * The identity token is read when the event is created, so the event carries whichever member
     * and guid the setting holds at that moment.
     */
    override fun createRequest(): AnalyticsEvent = RegisterSuccessEvent(FromSource.EmailSource.INSTANCE,
        MemberIdEntry(setting.identityToken.memberId), GuidEntry(setting.identityToken.memberGuid))

    override fun restoreState(bundle: Bundle) {
        // A missing key becomes an empty string rather than null.
        email = bundle.getString("cellphone_param") ?: ""
        registrationCode = bundle.getString("registration_code_param") ?: ""
    }

    override fun finishPassword(password: String, confirmPassword: String) {
        // The email is copied before launch, so the request and the success bundle use the same
        // value even if restoreState replaces email while the coroutine is suspended.
        val currentEmail = email
        viewModelScope.launch {
            emailSignUpUseCase(password, confirmPassword, registrationCode, currentEmail)
                .onSuccess { result.value = ResetPasswordState.Success(bundleOf("cellphone_param" to currentEmail, "password_param" to password)) }
                .onFailure { result.value = ResetPasswordState.Error(it) }
        }
    }
}
