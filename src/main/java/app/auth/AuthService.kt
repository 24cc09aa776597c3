package app.auth

import com.privovio.backend2.authorization.service.api.hasauth.Auth
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The backend's authorization service (Retrofit, on the backend module's Retrofit). */
interface AuthService {
    @GET("authorization/api/hasauth")
    suspend fun hasAuth(
        @Header("Authorization") authorization: String,
        @Query("type") type: String,
        @Query("groupId") groupId: Long
    ): Response<Auth>
}
