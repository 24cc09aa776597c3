/*
 * Declares the paid-permission calls together with the backend setting they run against.
 */
package app.auth

import com.privovio.backend2.authorization.service.api.getexpiredtime.Type
import com.privovio.backend2.authorization.service.api.hasauth.Auth
import com.privovio.backend2.base.model.setting.Setting

/**
 * 付費權限 API（AuthApi.java 的 suspend 形式，Kotlin 呼叫端要的是這個）
 */
interface AuthApi {

    /**
     * Returns the backend setting the implementation was built with.
     */
    fun getSetting(): Setting

    /**
     * 取得權限.
     */
    suspend fun getAuth(authorizationToken: String, type: Type, groupId: Long): Result<Auth>
}
