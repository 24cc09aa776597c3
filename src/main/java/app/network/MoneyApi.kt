/*
 * Declares two login calls: loginImage fetches a raw response body for a uuid, and login posts
 * form credentials that include a uuid.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseMoneyLogin

interface MoneyApi {
    @GET("einv/login-img")
    suspend fun loginImage(
        @Query("uuid") uuid: String,
    ): Response<ResponseBody>

    /**
     * Fields are sent form-encoded, with the password argument under the key verifyCode and
     * mobilePhoneNumber under the key mobile.
     */
    @FormUrlEncoded
    @POST("einv/login")
    suspend fun login(
        @Field("mobile") mobilePhoneNumber: String,
        @Field("verifyCode") password: String,
        @Field("captcha") captcha: String,
        @Field("uuid") uuid: String,
    ): Response<ResponseMoneyLogin>
}
