/*
 * Declares the Retrofit endpoints under api/v1 for user, mission and carrier records. Each suspend
 * call returns a Response, so non-2xx statuses arrive as data rather than as exceptions.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUserInfo

interface GrowApi {

    @GET("api/v1/User")
    suspend fun getUserInfo(): Response<ResponseUserInfo>

    /**
     * Sends a POST with no request body, so only the status and the raw body come back.
     */
    @POST("api/v1/User")
    suspend fun addUser(): Response<ResponseBody>

    /**
     * The id fills the path segment, so id 7 posts to api/v1/Mission/7/user.
     */
    @POST("api/v1/Mission/{id}/user")
    suspend fun addMissionUser(
        @Path("id") id: Int,
    ): Response<ResponseBody>

    @POST("api/v1/Carrier/archive")
    suspend fun archiveCarrierRecords(
        @Body requestSerials: RequestSerials,
    ): Response<ResponseBody>

    @POST("api/v1/Carrier")
    suspend fun addCarrierRecord(
        @Body requestCarrierRecord: RequestCarrierRecord,
    ): Response<ResponseBody>
}
