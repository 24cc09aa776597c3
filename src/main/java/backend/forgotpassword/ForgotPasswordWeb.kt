package backend.forgotpassword

import app.login.api.SignUpWeb
import auth.repository.ForgotPasswordRepository
import com.google.gson.JsonObject
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.base.model.setting.createService
import forgotpassword.api.ForgotPasswordApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's forgot-password service at [Setting.domainUrl] (identity/forgot-password/...):
 * sends a verify code to the account (cellphone or e-mail), checks it, and resets the password with it.
 */
class ForgotPasswordWeb(private val setting: Setting) : ForgotPasswordApi, ForgotPasswordRepository {

    internal interface Service {
        @POST("identity/forgot-password/verify-code")
        suspend fun verifyCode(@Body body: Map<String, String>): Response<JsonObject>

        @POST("identity/forgot-password/verify")
        suspend fun verify(@Body body: Map<String, String>): Response<JsonObject>

        @POST("identity/forgot-password/reset")
        suspend fun reset(@Body body: Map<String, String>): Response<JsonObject>
    }

    private val service: Service
        get() = setting.createService<Service>()

    override suspend fun sendVerifyCode(account: String): Result<Unit> = runCatching {
        SignUpWeb.body(service.verifyCode(mapOf("account" to account)))
        Unit
    }

    /** Whether [code] is the one sent to [account] (it stays valid for the reset). */
    suspend fun verifyCode(code: String, account: String): Result<Unit> = runCatching {
        SignUpWeb.body(service.verify(mapOf("account" to account, "code" to code)))
        Unit
    }

    override suspend fun resetPassword(password: String, verifyCode: String, email: String): Result<Unit> = runCatching {
        SignUpWeb.body(service.reset(mapOf("account" to email, "code" to verifyCode, "password" to password)))
        Unit
    }
}
