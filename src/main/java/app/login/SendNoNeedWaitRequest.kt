package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class SendNoNeedWaitRequest(
    private val module: LoginModule
) {
    suspend fun CoroutineScope.invoke() {
        // suspends until both requests return; they run one after another on Dispatchers.IO
        withContext<Unit>(Dispatchers.IO) {
            // not depend other
            module.aaidDataProvider.sendRequest()
            module.addMemberTokenProvider.sendRequest()
        }
    }
}
