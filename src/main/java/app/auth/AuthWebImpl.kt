package app.auth

import app.network.ApiException
import com.google.gson.Gson
import com.privovio.backend2.authorization.service.api.getexpiredtime.Type
import com.privovio.backend2.authorization.service.api.hasauth.Auth
import com.privovio.backend2.base.model.setting.Setting
import coroutines.DispatcherProvider
import dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.withContext

/**
 * [AuthApi] over the backend's [AuthService] (the core module's web, built with the backend module's [Gson]).
 */
class AuthWebImpl(
    @Suppress("unused") private val gson: Gson,
    private val service: AuthService,
    private val setting: Setting,
    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider()
) : AuthApi {

    /** The form the Java module definition calls: mask 8 leaves the dispatcher at its default. */
    constructor(gson: Gson, service: AuthService, setting: Setting, dispatcher: DispatcherProvider?, mask: Int) :
        this(gson, service, setting, if (mask and 8 != 0 || dispatcher == null) DefaultDispatcherProvider() else dispatcher)

    override fun getSetting(): Setting = setting

    override suspend fun getAuth(authorizationToken: String, type: Type, groupId: Long): Result<Auth> = withContext(dispatcher.io()) {
        runCatching {
            val response = service.hasAuth("Bearer $authorizationToken", type.name, groupId)
            response.body().takeIf { response.isSuccessful } ?: throw ApiException(response.code(), response.message())
        }
    }
}
