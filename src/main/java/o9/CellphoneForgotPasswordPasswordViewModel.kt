/*
 * Finishes the cellphone forgot-password flow. restoreState loads the phone number and
 * verification code from a Bundle. finishPassword sends them with the new password to the reset
 * use case and posts a ResetPasswordState to result. createRequest builds the success analytics
 * event from the stored identity token. If restoreState has not run first, empty strings are sent.
 */
package o9

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import b8.ResetCellphonePasswordUseCase
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import hg.PasswordState
import analytics.AnalyticsEvent as ApiRequest
import kotlinx.coroutines.launch
import app.login.registry.RegistryPasswordViewModel
import p9.ResetPasswordState
import app.analytics.event.ResetPasswordSuccessEvent
import app.auth.param.FromSource
import app.auth.param.GuidEntry
import app.auth.param.MemberIdEntry

class CellphoneForgotPasswordPasswordViewModel(
    private val setting: Setting,
    private val resetCellphonePasswordUseCase: ResetCellphonePasswordUseCase
) : RegistryPasswordViewModel() {

    override val titleResId: Int
        get() = R.string.almevia_reset_password

    private val passwordState = PasswordState()
    private var registrationCode: String = ""
    private var cellphone = ""

    override fun createRequest(): ApiRequest {
        val fromSource = FromSource.MobileSource.INSTANCE
        // Member id and GUID are read from setting each time this is called. The fourth argument
        // of ResetPasswordSuccessEvent is passed as null.
        val memberIdEntry = MemberIdEntry(setting.identityToken.memberId)
        val guidEntry = GuidEntry(setting.identityToken.memberGuid)
        return ResetPasswordSuccessEvent(
            fromSource,
            memberIdEntry,
            guidEntry, null
        )
    }

    override fun restoreState(bundle: Bundle) {
        passwordState.run {
            // A missing key becomes an empty string, so both fields stay non-null.
            cellphone = bundle.getString("cellphone_param") ?: ""
            // The code is read from verify_code_param, not the registration_code_param key used by
            // the sign-up view model.
            registrationCode = bundle.getString("verify_code_param") ?: ""
        }
    }

    override fun finishPassword(password: String, confirmPassword: String) {
        // The cellphone is taken when the request starts
        val currentCellphone = cellphone
        // The coroutine is cancelled if the view model is cleared before the use case returns, and
        // then nothing is posted.
        viewModelScope.launch {
            resetCellphonePasswordUseCase(password, confirmPassword, registrationCode, currentCellphone)
                .onSuccess {
                    passwordState.run {
                        // The snapshotted number goes back with the new password, so a later
                        // restoreState cannot change what the success bundle carries.
                        val bundle = bundleOf("cellphone_param" to currentCellphone,
                            "password_param" to password)
                        result.value = ResetPasswordState.Success(bundle)
                    }
                }.onFailure {
                    // Any failure reaches observers as Error carrying its throwable.
                    result.value = ResetPasswordState.Error(it)
                }
        }
    }
}
