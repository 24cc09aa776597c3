/*
 * Fetches the signed-in member's profile. It builds the Retrofit service from the setting on each
 * call and returns any failure as a Result instead of throwing.
 */
package app.common.api

import app.network.ApiException
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.base.model.setting.createService
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The backend's member-profile service at [Setting.domainUrl], for the signed-in member.
 */
class CommonWeb(private val setting: Setting) {

    internal interface Service {
        @GET("member/api/profile")
        suspend fun profile(@Header("Authorization") authorization: String): Response<MemberProfileResponse>
    }

    suspend fun getMemberProfile(): Result<MemberProfileResponse> = runCatching {
        // The bearer token is read from the setting at call time.
        val response = setting.createService<Service>()
            .profile("Bearer " + setting.accessToken.originContent)
        // A non-2xx reply or an empty body becomes an ApiException carrying the HTTP code and
        // message.
        response.body().takeIf { response.isSuccessful } ?: throw ApiException(response.code(), response.message())
    }
}
