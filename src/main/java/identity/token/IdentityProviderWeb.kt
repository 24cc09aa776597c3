/*
 * Implements the token calls as form posts and a session GET to the identity endpoints, each
 * getting its service from the shared Setting via createService. Every call goes through call,
 * which turns a non-2xx or bodiless response into a failed Result carrying an ApiException. The
 * token calls also go through token, which adds the app's client_id to each grant's fields. The
 * session calls authenticate with the current access token from the same Setting.
 */
package identity.token

import app.network.ApiException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.base.model.setting.createService
import com.privovio.backend2.identityprovider.service.api.gettoken.GetTokenResponseBody
import com.privovio.backend2.identityprovider.service.api.revoke.RevokeResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * [TokenApi] over the backend's identity provider at [Setting.domainUrl] (OAuth-style token
 * endpoint: grant types password / cellphone / google / guest / refresh_token).
 */
class IdentityProviderWeb(private val setting: Setting) : TokenApi {

    internal interface Service {
        @FormUrlEncoded
        @POST("identity/connect/token")
        suspend fun token(@FieldMap fields: Map<String, String>): Response<GetTokenResponseBody>

        @FormUrlEncoded
        @POST("identity/connect/revocation")
        suspend fun revoke(@Field("token") refreshToken: String): Response<RevokeResponseBody>

        @GET("identity/session")
        suspend fun session(@Header("Authorization") authorization: String): Response<JsonObject>
    }

    private fun service(): Service = setting.createService<Service>()

    /**
     * Reads the access token at call time, so a token stored in Setting after construction is the
     * one sent.
     */
    private fun bearer() = "Bearer " + setting.accessToken.originContent

    /** A 2xx answer gives its body; any other gives [ApiException] with the body's code. */
    private suspend fun <T> call(block: suspend Service.() -> Response<T>): Result<T> = runCatching {
        val response = service().block()
        if (!response.isSuccessful) {
            // An error body that is not a JSON object yields null here, so the HTTP status is used
            // as the code. For example, a 401 with body "oops" gives ApiException(401, null).
            val error = runCatching {
                JsonParser.parseString(response.errorBody()?.string().orEmpty()).asJsonObject
            }.getOrNull()
            throw ApiException(error?.get("code")?.asInt ?: response.code(), error?.get("message")?.asString)
        }
        response.body() ?: throw ApiException(response.code(), "empty body")
    }

    private suspend fun token(vararg fields: Pair<String, String>) =
        call { token(mapOf("client_id" to setting.appId.toString(), *fields)) }

    override suspend fun getTokenByEmail(account: String, md5Password: String) =
        token("grant_type" to "password", "account" to account, "password" to md5Password)

    override suspend fun getTokenByCellphone(cellphone: String, md5Password: String) =
        token("grant_type" to "cellphone", "account" to cellphone, "password" to md5Password)

    override suspend fun getTokenByThirdParty(clientId: String, accessToken: String) =
        token("grant_type" to clientId, "token" to accessToken)

    override suspend fun getTokenByGoogle(accessToken: String) = getTokenByThirdParty("google", accessToken)

    override suspend fun getTokenByGuest(friendlyKey: String) =
        token("grant_type" to "guest", "friendly_key" to friendlyKey)

    override suspend fun refreshToken(refreshToken: String) =
        token("grant_type" to "refresh_token", "refresh_token" to refreshToken)

    override suspend fun revokeToken(refreshToken: String) = call { revoke(refreshToken) }

    override suspend fun loadSession(): Result<Unit> = call { session(bearer()) }.map { }

    override suspend fun hasValidToken(): Result<Boolean> =
        call { session(bearer()) }.map { it.get("isLatest")?.asBoolean == true }
}
