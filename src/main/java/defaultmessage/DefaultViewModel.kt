package defaultmessage

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.login.LoginModule
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import ui.flowsuccess.base.BaseFlowSuccessViewModel

/**
 * The success page of the cellphone registration (MessageViewModel@registry_cellphone): the
 * account is open, completing logs in with the cellphone and the password just set.
 */
open class DefaultViewModel : BaseFlowSuccessViewModel() {
    private var cellphone = ""
    private var password = ""

    override val successText: Int get() = R.string.almevia_registry_success_text
    override val startUsingAppText: Int get() = R.string.almevia_start_using_app

    override fun restoreState(bundle: Bundle) {
        cellphone = bundle.getString("cellphone_param") ?: ""
        password = bundle.getString("password_param") ?: ""
    }

    override fun handleEvent(loginModule: LoginModule?) {
        viewModelScope.launch {
            loginModule?.cellphoneLogin(cellphone, password)
        }
    }
}
