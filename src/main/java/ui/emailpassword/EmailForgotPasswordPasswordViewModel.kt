/*
 * Ends the e-mail forgot-password flow. restoreState stores the e-mail and the verify code, and
 * finishPassword sends them with the new password to the reset use case in viewModelScope. The
 * outcome goes to the inherited result: Success carries the e-mail and the password onward in a
 * bundle, and Error carries the failure.
 */
package ui.emailpassword

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics.event.ResetPasswordSuccessEvent
import app.auth.param.FromSource
import app.auth.param.GuidEntry
import app.auth.param.MemberIdEntry
import app.login.registry.RegistryPasswordViewModel
import auth.reset.ResetEmailPasswordUseCase
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import p9.ResetPasswordState

/**
 * 忘記密碼（信箱）設定新密碼：從驗證頁的 bundle 取 email_param / verify_code_param。
 */
class EmailForgotPasswordPasswordViewModel(
    private val setting: Setting,
    private val resetEmailPasswordUseCase: ResetEmailPasswordUseCase
) : RegistryPasswordViewModel() {

    override val titleResId: Int
        get() = R.string.almevia_reset_password

    /**
     * Both start empty, so calling finishPassword before restoreState, or with a bundle that lacks
     * the keys, sends empty strings to the use case.
     */
    private var verifyCode = ""
    private var email = ""

    /**
     * The member id and guid are read from setting.identityToken each time the event is built.
     */
    override fun createRequest(): AnalyticsEvent = ResetPasswordSuccessEvent(FromSource.EmailSource.INSTANCE,
        MemberIdEntry(setting.identityToken.memberId), GuidEntry(setting.identityToken.memberGuid), null)

    override fun restoreState(bundle: Bundle) {
        email = bundle.getString("email_param") ?: ""
        verifyCode = bundle.getString("verify_code_param") ?: ""
    }

    override fun finishPassword(password: String, confirmPassword: String) {
        // The e-mail is captured before the launch, so the request and the Success bundle use the
        // same value. verifyCode is read inside the coroutine, when the request is made.
        val currentEmail = email
        viewModelScope.launch {
            resetEmailPasswordUseCase(password, confirmPassword, verifyCode, currentEmail)
                .onSuccess { result.value = ResetPasswordState.Success(bundleOf("email_param" to currentEmail, "password_param" to password)) }
                .onFailure { result.value = ResetPasswordState.Error(it) }
        }
    }
}
