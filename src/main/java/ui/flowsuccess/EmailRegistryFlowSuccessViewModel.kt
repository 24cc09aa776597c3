package ui.flowsuccess

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.login.LoginModule
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import ui.argument.RegistryArgumentReader
import ui.flowsuccess.base.BaseFlowSuccessViewModel

/**
 * Supplies the registry success and start-using-app text resources, and logs in with credentials
 * read back from a Bundle. restoreState reads cellphone and password from "cellphone_param" and
 * "password_param", using empty strings for missing keys. If handleEvent runs before restoreState,
 * it logs in with both values empty.
 */
internal class EmailRegistryFlowSuccessViewModel : BaseFlowSuccessViewModel() {


    private val argumentReader = RegistryArgumentReader()

    private var cellphone = ""
    private var password = ""


    override val successText: Int
        @StringRes
        get() = R.string.almevia_registry_success_text

    override val startUsingAppText: Int
        @StringRes
        get() = R.string.almevia_start_using_app


    override fun restoreState(bundle: Bundle) {
        cellphone = bundle.getString("cellphone_param") ?: ""
        password = bundle.getString("password_param") ?: ""
    }

    override fun handleEvent(loginModule: LoginModule?) {
        viewModelScope.launch {
            // Skipped when loginModule is null.
            loginModule?.login(cellphone, password)
        }
    }
}
