/*
 * Starts, in the caller's scope, a profile fetch, a profile load and one authorization request per
 * permission value, then suspends until all finish. Each child calls getOrThrow, so a failed
 * result becomes an exception that awaitAll rethrows.
 */
package app.login

import app.login3.MemberProfileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class SendAllNeedWaitRequest(
    private val module: LoginModule
) {
    suspend fun CoroutineScope.invoke() {
        // Flattens every key's values, so {A: [x, y], B: [z]} starts three requests.
        val authorizationRequests = module.productPermissions
            .flatMap { (key, value) ->
                value.map {
                    async<Unit> {
                        module.authManager.getAuthFromService(key, it).getOrThrow()
                    }
                }
            }
        val deferredList = mutableListOf(
            async<Unit> {
                module
                    .loginViewModel
                    .update(MemberProfileCache.Action.FetchAction)
                    .getOrThrow()
            },
            async<Unit> {
                module
                    .loginViewModel
                    .update(MemberProfileCache.Action.LoadAction)
                    .getOrThrow()
            }
        )
        deferredList.addAll(authorizationRequests)
        // The order of the list does not change when the requests run.
        deferredList.awaitAll()
    }
}
