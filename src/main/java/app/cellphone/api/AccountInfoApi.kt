/*
 * Declares the Retrofit endpoint that posts a form-encoded account-info request and returns the
 * raw Response, leaving HTTP status and body checks to the caller.
 */
package app.cellphone.api

import annotation.CMoneyAction
import com.privovio.backend2.cellphone.service.api.getaccountinfo.AccountInfoWithError
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AccountInfoApi {
    /**
     * The Action field is supplied by the caller rather than fixed here; CellphoneWebImpl passes
     * the same string as the CMoneyAction annotation.
     */
    @POST("MobileService/ashx/LoginCheck/LoginCheck.ashx")
    @FormUrlEncoded
    @CMoneyAction("getaccountinfo")
    suspend fun getAccountInfo(
        @Header("Authorization") authorization: String,
        @Field("Action") action: String,
        @Field("Guid") guid: String,
        @Field("AppId") appId: Int,
    ): Response<@JvmSuppressWildcards AccountInfoWithError>
}
