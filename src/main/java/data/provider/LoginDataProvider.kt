/*
 * Signs a user in through one of several identity routes (Google, guest, email, Facebook or
 * cellphone) against the token API and turns each outcome into a Result of LoginResponse. Each
 * public method runs on the injected dispatcher and does the same steps: call the matching
 * TokenApi method, map a failed Result to a LoginException2 tagged with an error type and the
 * action, or hand the successful body to saveTokensAndBuildResult. That helper writes the refresh,
 * access and identity tokens into the shared backend Setting, so a successful login always
 * overwrites whatever tokens were stored before.
 */
package data.provider

import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.request.IdentityToken
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.identityprovider.service.api.gettoken.GetTokenResponseBody
import exception.LoginException2
import identity.token.TokenApi
import java.net.UnknownHostException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.model2.LoginResponse
import kotlinx.coroutines.Dispatchers
import com.facebook.AccessToken as FacebookAccessToken
import app.network.ApiException as ServerException
import app.login.provider.LoginProvider
import usecase.CellphoneFormatUseCase

/**
 * Setting and TokenApi must be supplied; the cellphone formatter and dispatcher have defaults, so
 * tests can pass a test dispatcher to control where the work runs.
 */
class LoginDataProvider(
    private val backendSetting: Setting,
    private val identityProviderWeb: TokenApi,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : LoginProvider {

    /**
     * 從 [GetTokenResponseBody] 儲存所有 token 到 [Setting] 並建立 [LoginResponse]。
     * 供所有登入方法共用。
     */
    private fun saveTokensAndBuildResult(
        setting: Setting,
        body: GetTokenResponseBody
    ): LoginResponse {
        // A missing id token becomes "{}", and the same object is both stored and read below, so
        // the saved identity and the returned member id always agree.
        val identityTokenObj = IdentityToken(content = body.idToken ?: "{}")

        setting.apply {
            // A null refresh token is stored as an empty string, and a null access token as "{}",
            // so Setting never receives null for these fields.
            refreshToken = body.refreshToken ?: ""
            accessToken = AccessToken(content = body.accessToken ?: "{}")
            identityToken = identityTokenObj
        }

        // The member id string is parsed leniently: "123" gives 123, while a blank or non-numeric
        // value such as "abc" gives 0 instead of failing the login.
        return LoginResponse(
            identityTokenObj.memberId.toIntOrNull() ?: 0,
            identityTokenObj.isNewUser
        )
    }

    override suspend fun loginWithGoogleToken(
        tokenId: String
    ): Result<LoginResponse> = withContext(dispatcher) {
        // runCatching turns both the LoginException2 thrown below and any exception from the API
        // call into Result.failure, so callers read errors from the Result.
        runCatching {
            val response = identityProviderWeb.getTokenByGoogle(
                accessToken = tokenId
            )
            if (response.isFailure) {
                // A ServerException means the server rejected the credentials,
                // UnknownHostException means no network, and any other exception counts as a
                // server error.
                val errorType = when (response.exceptionOrNull()) {
                    is ServerException -> LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD
                    is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                    else -> LoginErrorType.SERVER_ERROR
                }
                throw LoginException2(
                    loginErrorType = errorType,
                    loginApiAction = LoginApiAction.GOOGLE_LOGIN
                )
            }
            // The failure branch always throws, so the response is a success here and getOrThrow
            // returns its body.
            saveTokensAndBuildResult(backendSetting, response.getOrThrow())
        }
    }

    override suspend fun getAnonymousAccount(friendlyKey: String): Result<LoginResponse> =
        withContext(dispatcher) {
            runCatching {
                val response = identityProviderWeb.getTokenByGuest(
                    friendlyKey = friendlyKey
                )
                if (response.isFailure) {
                    // Unlike the other logins, a server rejection here is reported as a failed
                    // anonymous registration.
                    val errorType = when (response.exceptionOrNull()) {
                        is ServerException -> LoginErrorType.ANONYMOUS_REGISTER_FAILED
                        is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                        else -> LoginErrorType.SERVER_ERROR
                    }
                    throw LoginException2(
                        loginErrorType = errorType,
                        loginApiAction = LoginApiAction.GUEST_REGISTER
                    )
                }
                saveTokensAndBuildResult(backendSetting, response.getOrThrow())
            }
        }

    override suspend fun emailLogin(
        account: String,
        password: String
    ): Result<LoginResponse> = withContext(dispatcher) {
        runCatching {
            // The password is hashed to lowercase hex; masking each byte with 0xff makes a byte of
            // -1 print as "ff", and the 16-byte digest always yields 32 characters.
            val md5Password = MessageDigest.getInstance("MD5").apply {
                update(password.toByteArray())
            }.digest().joinToString("") {
                "%02x".format(it.toInt() and 0xff)
            }

            val response = identityProviderWeb.getTokenByEmail(
                account = account,
                md5Password = md5Password
            )
            if (response.isFailure) {
                val errorType = when (response.exceptionOrNull()) {
                    is ServerException -> LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD
                    is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                    else -> LoginErrorType.SERVER_ERROR
                }
                throw LoginException2(
                    loginErrorType = errorType,
                    loginApiAction = LoginApiAction.EMAIL_LOGIN
                )
            }
            saveTokensAndBuildResult(backendSetting, response.getOrThrow())
        }
    }

    override suspend fun facebookLogin(): Result<LoginResponse> = withContext(dispatcher) {
        runCatching {
            // With no current Facebook session the token is an empty string, and the server
            // response decides the error type.
            val token = FacebookAccessToken.getCurrentAccessToken()?.token.orEmpty()
            val response = identityProviderWeb.getTokenByThirdParty(clientId = "facebook", accessToken = token)
            if (response.isFailure) {
                val errorType = when (response.exceptionOrNull()) {
                    is ServerException -> LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD
                    is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                    else -> LoginErrorType.SERVER_ERROR
                }
                throw LoginException2(
                    loginErrorType = errorType,
                    loginApiAction = LoginApiAction.FACEBOOK_LOGIN
                )
            }
            saveTokensAndBuildResult(backendSetting, response.getOrThrow())
        }
    }

    override suspend fun cellPhoneLogin(
        cellPhone: String,
        password: String
    ): Result<LoginResponse> = withContext(dispatcher) {
        runCatching {
            // The use case returns a validity flag plus a normalized number, and only the
            // normalized form is sent to the server.
            val (isCellphone, format) = cellphoneVerifyFormatUseCase(cellPhone)
            // Format is checked before hashing or any network call, so a bad number fails with
            // WRONG_FORMAT and no request is made.
            if (isCellphone.not()) {
                throw LoginException2(
                    loginErrorType = LoginErrorType.WRONG_FORMAT,
                    loginApiAction = LoginApiAction.CELLPHONE_LOGIN
                )
            }

            val md5Password = MessageDigest.getInstance("MD5").apply {
                update(password.toByteArray())
            }.digest().joinToString("") {
                "%02x".format(it.toInt() and 0xff)
            }

            val response = identityProviderWeb.getTokenByCellphone(
                cellphone = format,
                md5Password = md5Password
            )
            if (response.isFailure) {
                val errorType = when (response.exceptionOrNull()) {
                    is ServerException -> LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD
                    is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                    else -> LoginErrorType.SERVER_ERROR
                }
                // Positional arguments here match the named error type and action used by the
                // other methods.
                throw LoginException2(errorType, LoginApiAction.CELLPHONE_LOGIN)
            }
            saveTokensAndBuildResult(backendSetting, response.getOrThrow())
        }
    }
}
