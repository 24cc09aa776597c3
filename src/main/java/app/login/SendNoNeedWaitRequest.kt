package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ro.r1_2

internal class SendNoNeedWaitRequest(
    private val module: LoginModule
) {
    suspend fun CoroutineScope.invoke() {
        // suspends until both requests return; they run one after another on r1_2.A
        withContext<Unit>(r1_2.A) {
            // not depend other
            module.aaidDataProvider.sendRequest()
            module.addMemberTokenProvider.sendRequest()
        }
    }
}
