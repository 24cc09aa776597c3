package app.auth2

import identity.token.TokenApi
import handler.LoginResultHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Loads the member's session at the identity service after a login (so the polling finds it the latest). */
class LoginSessionStore : KoinComponent {
    /** The host app's receiver of the pages' results (the forgot-password page forwards each); none by default. */
    var resultHandler: LoginResultHandler? = null

    suspend fun refresh(): Result<Unit> = get<TokenApi>().loadSession()
}
