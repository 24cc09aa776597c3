package app.auth

import app.network.ApiException
import com.privovio.backend2.authorization.service.api.getexpiredtime.Type
import com.privovio.backend2.authorization.service.api.hasauth.Auth
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.base.model.setting.createService
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * [AuthApi] over the backend's authorization service at [Setting.domainUrl].
 */
class AuthorizationWeb(private val setting: Setting) : AuthApi {

    internal interface Service {
        @GET("authorization/api/hasauth")
        suspend fun hasAuth(
            @Header("Authorization") authorization: String,
            @Query("type") type: String,
            @Query("groupId") groupId: Long
        ): Response<Auth>
    }

    override fun getSetting(): Setting = setting

    override suspend fun getAuth(authorizationToken: String, type: Type, groupId: Long): Result<Auth> = runCatching {
        val response = setting.createService<Service>()
            .hasAuth("Bearer $authorizationToken", type.name, groupId)
        response.body().takeIf { response.isSuccessful } ?: throw ApiException(response.code(), response.message())
    }
}
