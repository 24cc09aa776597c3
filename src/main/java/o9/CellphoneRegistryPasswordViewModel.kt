/*
 * Finishes cellphone sign-up once the user has chosen a password. restoreState reads the phone
 * number and registration code from a Bundle. finishPassword passes them with both password
 * entries to the sign-up use case in viewModelScope, then posts Success with a bundle or Error
 * with the throwable to result. createRequest builds a RegisterSuccessEvent from the identity
 * token held by setting. If restoreState has not run first, empty strings are sent.
 */
package o9

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cd.RegistryState
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import analytics.AnalyticsEvent as ApiRequest
import kotlinx.coroutines.launch
import app.login.registry.RegistryPasswordViewModel
import p9.ResetPasswordState
import app.analytics.event.RegisterSuccessEvent
import app.auth.param.FromSource
import app.auth.param.GuidEntry
import app.auth.param.MemberIdEntry
import signup.FinishCellphoneSignUpUseCase

class CellphoneRegistryPasswordViewModel(
    private val setting: Setting,
    private val finishCellphoneSignUpUseCase: FinishCellphoneSignUpUseCase
    ) : RegistryPasswordViewModel() {

    override val titleResId: Int
        get() = R.string.almevia_registry

    override fun createRequest(): ApiRequest {
        val fromSource = FromSource.MobileSource.INSTANCE
        val memberIdEntry = MemberIdEntry(setting.identityToken.memberId)
        // The token is read at call time, so the event reflects whatever member id and GUID
        // setting holds after sign-up.
        val guidEntry = GuidEntry(setting.identityToken.memberGuid)
        return RegisterSuccessEvent(
            fromSource,
            memberIdEntry,
            guidEntry
        )
    }

    private val registryState = RegistryState()
    private var registrationCode: String = ""
    private var cellphone = ""

    override fun restoreState(bundle: Bundle) {
        registryState.run {
            // Absent keys become empty strings, so the fields are never null.
            cellphone = bundle.getString("cellphone_param") ?: ""
            // Sign-up reads registration_code_param, unlike the forgot-password flow's
            // verify_code_param.
            registrationCode = bundle.getString("registration_code_param") ?: ""
        }
    }

    override fun finishPassword(password: String, confirmPassword: String) {
        // The cellphone is taken when the request starts
        val currentCellphone = cellphone
        // Work runs in viewModelScope, so clearing the view model cancels it before any state is
        // posted.
        viewModelScope.launch {
            finishCellphoneSignUpUseCase(password, confirmPassword, registrationCode, currentCellphone)
                .onSuccess {
                    registryState.run {
                        // The success bundle uses the same cellphone_param and password_param keys
                        // as the password-reset flow. It reuses ResetPasswordState even for
                        // registration.
                        val bundle = bundleOf("cellphone_param" to currentCellphone,
                            "password_param" to password)
                        result.value = ResetPasswordState.Success(bundle)
                    }
                }.onFailure {
                    result.value = ResetPasswordState.Error(it)
                }
        }
    }
}
