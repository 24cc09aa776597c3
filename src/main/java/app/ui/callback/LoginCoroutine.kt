package app.ui.callback

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block launched after the login library reports a login (LoginAnalyticsHandler): records the
 * member's carrier ([recordCarrier]), whose result moves the login screen on to the main one.
 */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.saveMemberAccount(); viewModel.recordCarrier() }.startCoroutineUninterceptedOrReturn(continuation)
}
