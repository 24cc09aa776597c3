package app.ui.bind

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The bind page's submit: logs in on the e-invoice platform with the form's three fields. */
class LoginCoroutine(
    private val viewModel: BindViewModel,
    private val mobilePhoneNumber: String,
    private val password: String,
    private val captcha: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.moneyLogin(mobilePhoneNumber, password, captcha)
        return Unit
    }
}

/** After a successful login: records the carrier on the invoice server. */
class RecordCarrierCoroutine(
    private val viewModel: BindViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.recordCarrier()
        return Unit
    }
}
