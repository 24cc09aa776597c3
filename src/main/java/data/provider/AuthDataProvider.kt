/*
 * Asks the authorization API whether the signed-in member holds the authorization for a given
 * product, and turns the answer into an AuthState whose isLocked flag is the inverse of that
 * authorization. The call runs on the injected dispatcher, which is IO by default. Every outcome
 * comes back as a Result. A missing flag or a failed request becomes a failed Result carrying a
 * LoginException tagged with the GET_AUTH action.
 */
package data.provider

import app.auth.AuthApi
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.dialog3.RichPowerProduct
import app.model.AuthState
import exception.LoginException2 as LoginException
import app.network.ApiException
import app.login.provider.AuthProvider
import com.privovio.backend2.authorization.service.api.getexpiredtime.Type
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthDataProvider(
    private val authorizationWeb: AuthApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthProvider {
    override suspend fun getAuth(
        product: RichPowerProduct,
        noCacheTime: Long
    ): Result<AuthState> = withContext(dispatcher) {
        runCatching {
            // This when has no else branch, so as an expression over RichPowerProduct it must be
            // exhaustive; a new product case needs a matching backend Type arm here or this stops
            // compiling.
            val typeValue = when (product) {
                RichPowerProduct.RICH_POWER_PAID -> Type.RICH_POWER_PAID
                RichPowerProduct.RICH_POWER_TRY_OUT -> Type.RICH_POWER_TRY_OUT
                RichPowerProduct.RICH_POWER_FREE -> Type.RICH_POWER_FREE
                RichPowerProduct.RICH_POWER_FUNCTION -> Type.RICH_POWER_FUNCTION
                RichPowerProduct.MOBILE_PAID -> Type.MOBILE_PAID
                RichPowerProduct.MEDIA_PAID -> Type.MEDIA_PAID
                RichPowerProduct.RICH_POWER_WEB_PAID -> Type.RICH_POWER_WEB_PAID
                RichPowerProduct.MOBILE_FUNCTION_PAID -> Type.MOBILE_FUNCTION_PAID
            }
            // The member's access token is read from the API's setting on every call rather than
            // cached in this class.
            val serverResponse = authorizationWeb.getAuth(
                authorizationWeb.getSetting().accessToken.originContent,
                typeValue,
                noCacheTime
            )
            // Anything thrown in either branch is caught by the surrounding runCatching. For
            // example, a response whose hasAuthorization is false yields AuthState(isLocked =
            // true), while a null flag is reported as SERVER_ERROR.
            serverResponse.fold(
                onSuccess = { authResponse ->
                    val hasAuth =
                        authResponse.getHasAuthorization()
                            ?: throw LoginException(
                                LoginErrorType.SERVER_ERROR,
                                LoginApiAction.GET_AUTH
                            )
                    val state = AuthState(
                        isLocked = !hasAuth
                    )
                    Result.success(state)
                },
                onFailure = {
                    val loginErrorType = when (it) {
                        is ApiException -> {
                            // Only ApiException maps to GET_AUTH_FAILED; an unresolved host maps
                            // to NETWORK_ERROR, and any other cause maps to SERVER_ERROR.
                            LoginErrorType.GET_AUTH_FAILED
                        }
                        is UnknownHostException -> {
                            LoginErrorType.NETWORK_ERROR
                        }
                        else -> LoginErrorType.SERVER_ERROR
                    }
                    throw LoginException(
                        loginErrorType,
                        LoginApiAction.GET_AUTH
                    )
                }
            )
        }.getOrElse {
            // A success passes through as the inner Result built by fold, while anything thrown
            // above, including the LoginException from either branch, is returned here as a
            // failure instead of escaping to the caller.
            Result.failure(it)
        }
    }
}
