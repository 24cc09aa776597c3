/*
 * Runs TokenApi.loadSession as a background task, passing its Result straight back to the caller.
 */
package app.session

import identity.token.TokenApi
import org.koin.core.component.get
import app.task.BackgroundTask

class SessionLoader : BackgroundTask<Unit, Result<Unit>>() {
    private val tokenApi: TokenApi = get()

    suspend fun loadSession(): Result<Unit> {
        return tokenApi.loadSession()
    }

    override suspend fun execute(input: Unit): Result<Unit> {
        return loadSession()
    }

}
