/*
 * Refreshes the stored login by exchanging the saved refresh token for a new set of tokens and
 * writing them back into the backend Setting this class holds. Callers learn only success or
 * failure. Every failure, from a blank token to a failed refresh, comes back as a LoginException
 * with NOT_ACTION and the AUTO_LOGIN action.
 */
package data.provider

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import exception.LoginException2 as LoginException
import app.login.provider.AutoLoginProvider
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.request.IdentityToken
import com.privovio.backend2.base.model.setting.Setting
import identity.token.TokenApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoLoginDataProvider(
    private val backendSetting: Setting,
    private val identityProviderWeb: TokenApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AutoLoginProvider {
    override suspend fun autoLogin(): Result<Unit> = withContext(dispatcher) {
        val errorType = LoginErrorType.NOT_ACTION
        val actionType = LoginApiAction.AUTO_LOGIN
        runCatching {
            // A blank refresh token fails at once, without any network call.
            if (backendSetting.refreshToken.isBlank()) {
                throw LoginException(errorType, actionType)
            }
            val refreshTokenResult =
                identityProviderWeb.refreshToken(backendSetting.refreshToken)
            refreshTokenResult.fold(onSuccess = {
                val rawToken = it
                val identity = rawToken.getIdToken() ?: "{}"
                val identityToken = IdentityToken(identity)
                backendSetting.refreshToken = rawToken.getRefreshToken() ?: ""
                backendSetting.accessToken = AccessToken(rawToken.getAccessToken() ?: "{}")
                backendSetting.identityToken = identityToken
            }, onFailure = {
                throw LoginException(errorType, actionType)
            })
            Result.success(Unit)
        }.getOrElse {
            Result.failure(it)
        }
    }
}
