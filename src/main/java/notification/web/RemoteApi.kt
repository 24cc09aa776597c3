package notification.web

/**
 * Each call reports its Result; a successful result carries only Unit.
 */
interface RemoteApi {

    suspend fun postRequest(memberId: Long, validateBody: String, accountType: Long, deviceId: String, deviceModel: String): Result<Unit>

    /**
     * Takes exactly the same arguments as postRequest.
     */
    suspend fun retryPostRequest(memberId: Long, validateBody: String, accountType: Long, deviceId: String, deviceModel: String): Result<Unit>

    suspend fun fetchToken(deviceId: String): Result<Unit>

    suspend fun fetchUser(deviceId: String): Result<Unit>
}
