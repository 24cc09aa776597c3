/*
 * Registration calls over Retrofit. Each AuthApi method posts a string map to one of three
 * identity/signup endpoints and wraps the outcome in a Result via runCatching. Every response
 * passes through body, so a network error and a server-side error both end as Result.failure.
 * fetchToken and refreshSession share one request and differ only in the account they pass.
 */
package app.login.api

import app.network.ApiException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.base.model.setting.createService
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * [AuthApi] over the backend's sign-up service at [Setting.domainUrl] (identity/signup/...).
 */
class SignUpWeb(private val setting: Setting) : AuthApi {

    internal interface Service {
        @POST("identity/signup/verify-code")
        suspend fun verifyCode(@Body body: Map<String, String>): Response<JsonObject>

        @POST("identity/signup/registration-code")
        suspend fun registrationCode(@Body body: Map<String, String>): Response<JsonObject>

        @POST("identity/signup/complete")
        suspend fun complete(@Body body: Map<String, String>): Response<JsonObject>
    }

    /**
     * A getter, so setting.createService runs again on every access.
     */
    private val service: Service
        get() = setting.createService<Service>()

    override suspend fun sendVerifyCode(email: String): Result<Unit> = runCatching {
        body(service.verifyCode(mapOf("account" to email)))
        Unit
    }

    override suspend fun fetchToken(code: String, email: String): Result<String> = registrationCode(code, email)

    override suspend fun refreshSession(code: String, cellphone: String): Result<String> = registrationCode(code, cellphone)

    private suspend fun registrationCode(code: String, account: String): Result<String> = runCatching {
        // If a success body lacks registrationCode, get returns null and asString throws;
        // runCatching turns that into a failure.
        body(service.registrationCode(mapOf("account" to account, "code" to code))).get("registrationCode").asString
    }

    override suspend fun resetPassword(registerCode: String, account: String, password: String): Result<Unit> = runCatching {
        body(service.complete(mapOf("account" to account, "registrationCode" to registerCode, "password" to password)))
        Unit
    }

    companion object {
        /** The answer's body, or an [ApiException] with the error body's code and message. */
        internal fun body(response: Response<JsonObject>): JsonObject {
            // An empty success body becomes an empty JsonObject, so calls that ignore the body
            // still succeed.
            if (response.isSuccessful) return response.body() ?: JsonObject()
            // An unreadable or non-object error body gives null, so the HTTP status and message
            // are used instead; for example, a 400 whose body lacks a code reports 400.
            val error = runCatching { JsonParser.parseString(response.errorBody()!!.string()).asJsonObject }.getOrNull()
            throw ApiException(error?.get("code")?.asInt ?: response.code(), error?.get("message")?.asString ?: response.message())
        }
    }
}
