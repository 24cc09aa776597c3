/*
 * Maps the RemoteApi operations onto NotificationService calls and turns each outcome into a
 * Result<Unit>. Every call switches to the IO dispatcher and builds the Authorization header from
 * setting.accessToken. It takes app id and platform code from Setting, and sends the Response
 * through parseResponse with gson. Any exception thrown by Retrofit or by parseResponse is
 * captured by runCatching and returned as a failure instead of propagating. Setting is read on
 * every call, so a changed access token or app version applies from the next request. postRequest
 * and retryPostRequest only forward to updateArriveCount and updateClickCount.
 */
package notification.web

import auth.createAuthorization
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.notification.service.api.devicetoken.updateguesttoken.UpdateGuestTokenRequestBody
import com.privovio.backend2.notification.service.api.devicetoken.updatemembertoken.UpdateMemberTokenRequestBody
import com.privovio.backend2.notification.service.api.statistics.updatearrived.UpdateArrivedRequestBody
import com.privovio.backend2.notification.service.api.statistics.updateclickcount.UpdateClickedCountRequestBody
import com.google.gson.Gson
import coroutines.DispatcherProvider
import dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.withContext
import app.network.parseResponse

/**
 * A caller can pass another DispatcherProvider to change which context the requests run on;
 * otherwise DefaultDispatcherProvider supplies it.
 */
class NotificationWebImpl(
    private val gson: Gson,
    private val service: NotificationService,
    private val setting: Setting,
    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider()
) : RemoteApi {
    // The timestamp is not sent; the request goes out with no tags and sequence 0.
    override suspend fun postRequest(
        _id: Long,
        deviceToken: String,
        timestamp: Long,
        notificationId: String,
        option: String
    ): Result<Unit> = updateArriveCount(
        id = _id,
        deviceToken = deviceToken,
        notificationId = notificationId,
        option = option,
        tags = emptyList(),
        sequence = 0L
    )

    /**
     * Sends deviceToken to the member-token endpoint along with the app version. The Result is a
     * success only if parseResponse returns without throwing.
     */
    override suspend fun fetchToken(deviceToken: String): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            service.updateMemberToken(
                authorization = createAuthorization(setting.accessToken),
                updateMemberTokenRequestBody = UpdateMemberTokenRequestBody(
                    appId = setting.appId,
                    os = setting.platform.code,
                    token = deviceToken,
                    version = setting.appVersion
                )
            ).parseResponse(gson)

            // This discards whatever parseResponse returns, so the block's value, and therefore
            // the Result, is Unit.
            Unit
        }
    }

    /**
     * Builds the same body as fetchToken but posts it to the guest-token endpoint.
     */
    override suspend fun fetchUser(deviceToken: String): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            service.updateGuestToken(
                authorization = createAuthorization(setting.accessToken),
                updateGuestTokenRequestBody = UpdateGuestTokenRequestBody(
                    appId = setting.appId,
                    os = setting.platform.code,
                    token = deviceToken,
                    version = setting.appVersion
                )
            ).parseResponse(gson)

            Unit
        }
    }

    // The timestamp is not sent; the request goes out with no tags and sequence 0.
    override suspend fun retryPostRequest(
        _id: Long,
        deviceToken: String,
        timestamp: Long,
        notificationId: String,
        option: String
    ): Result<Unit> = updateClickCount(
        id = _id,
        deviceToken = deviceToken,
        notificationId = notificationId,
        option = option,
        tags = emptyList(),
        sequence = 0L
    )

    /**
     * Posts an arrival statistic with the caller's tags and sequence. The id becomes the body's
     * category and deviceToken becomes its from field. For example, updateArriveCount(5, "t", "n",
     * "o", emptyList(), 0) sends category 5, from "t", notificationId "n", option "o", no tags and
     * sequence 0.
     */
    suspend fun updateArriveCount(
        id: Long,
        deviceToken: String,
        notificationId: String,
        option: String,
        tags: List<String>,
        sequence: Long
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            service.updateArrived(
                authorization = createAuthorization(setting.accessToken),
                updateArrivedRequestBody = UpdateArrivedRequestBody(
                    category = id,
                    os = setting.platform.code,
                    from = deviceToken,
                    appId = setting.appId,
                    notificationId = notificationId,
                    option = option,
                    tags = tags,
                    sequence = sequence
                )
            ).parseResponse(gson)

            // This gives the block the value Unit, whatever parseResponse returned.
            Unit
        }
    }

    /**
     * Matches updateArriveCount field by field (id to category, deviceToken to from) and differs
     * only in the endpoint and the body type, so a change to one mapping needs the same change in
     * the other.
     */
    suspend fun updateClickCount(
        id: Long,
        deviceToken: String,
        notificationId: String,
        option: String,
        tags: List<String>,
        sequence: Long
    ): Result<Unit> = withContext(dispatcher.io()) {
        runCatching {
            service.updateClickedCount(
                authorization = createAuthorization(setting.accessToken),
                updateClickedCountRequestBody = UpdateClickedCountRequestBody(
                    category = id,
                    os = setting.platform.code,
                    from = deviceToken,
                    appId = setting.appId,
                    notificationId = notificationId,
                    option = option,
                    tags = tags,
                    sequence = sequence
                )
            ).parseResponse(gson)

            Unit
        }
    }
}
