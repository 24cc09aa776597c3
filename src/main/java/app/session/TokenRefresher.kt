/*
 * Exchanges the stored refresh token for new tokens via TokenApi and, only on success, writes the
 * access, identity and refresh tokens back into the qualified Setting; on failure the Setting is
 * left unchanged.
 */
package app.session

import app.backend.setup.BackendQualifiers
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.request.IdentityToken
import com.privovio.backend2.base.model.setting.Setting
import identity.token.TokenApi
import org.koin.core.component.get
import app.task.BackgroundTask

class TokenRefresher : BackgroundTask<Unit, Result<Unit>>() {
    private val tokenApi: TokenApi = get()

    private val setting: Setting = get(qualifier = BackendQualifiers.settingQualifier)

    suspend fun refreshToken(): Result<Unit> {
        val refreshToken = setting.refreshToken
        val response = tokenApi.refreshToken(refreshToken)
        val result = response.getOrNull()
        return if (result != null) {
            // Missing fields fall back to defaults: a null accessToken or idToken becomes "{}" and
            // a null refreshToken becomes "", so all three settings are overwritten on success.
            setting.accessToken = AccessToken(result.accessToken ?: "{}")
            setting.identityToken = IdentityToken(result.idToken ?: "{}")
            setting.refreshToken = result.refreshToken ?: ""
            Result.success(Unit)

        } else {
            Result.failure(response.exceptionOrNull() ?: Exception("Unknown exception"))
        }
    }

    override suspend fun execute(input: Unit): Result<Unit> {
        return refreshToken()
    }
}
