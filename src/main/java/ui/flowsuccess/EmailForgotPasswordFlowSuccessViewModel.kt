/*
 * Supplies the reset-password success and start-using-app text resources, and logs in with
 * credentials read back from a Bundle. restoreState reads email and password from "email_param"
 * and "password_param", using empty strings for missing keys. If handleEvent runs before
 * restoreState, it logs in with both values empty.
 */
package ui.flowsuccess

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.login.LoginModule
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import ui.argument.ForgotPasswordArgumentReader
import ui.flowsuccess.base.BaseFlowSuccessViewModel

internal class EmailForgotPasswordFlowSuccessViewModel : BaseFlowSuccessViewModel() {


    private val argumentReader = ForgotPasswordArgumentReader()

    private var email = ""
    private var password = ""


    override val successText: Int
        @StringRes
        get() = R.string.almevia_reset_password_success_text

    override val startUsingAppText: Int
        @StringRes
        get() = R.string.almevia_start_using_app


    override fun restoreState(bundle: Bundle) {
        email = bundle.getString("email_param") ?: ""
        password = bundle.getString("password_param") ?: ""
    }

    override fun handleEvent(loginModule: LoginModule?) {
        viewModelScope.launch {
            // Skipped when loginModule is null.
            loginModule?.login(email, password)
        }
    }
}
