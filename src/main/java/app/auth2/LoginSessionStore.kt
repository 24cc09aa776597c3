package app.auth2

import identity.token.TokenApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Loads the member's session at the identity service after a login (so the polling finds it the latest). */
class LoginSessionStore : KoinComponent {
    suspend fun refresh(): Result<Unit> = get<TokenApi>().loadSession()
}
