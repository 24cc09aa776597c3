/*
 * Declares four suspending POST calls to the notification backend: two record statistics for one
 * notification (arrival and click) and two register a device token (as member or as guest). Every
 * call takes an optional Authorization header value and a request body that Retrofit's converter
 * serializes. Callers must invoke them from a coroutine; NotificationWebImpl runs each one on its
 * IO dispatcher inside runCatching.
 */
package notification.web

import com.privovio.backend2.notification.service.api.devicetoken.updateguesttoken.UpdateGuestTokenRequestBody
import com.privovio.backend2.notification.service.api.devicetoken.updatemembertoken.UpdateMemberTokenRequestBody
import com.privovio.backend2.notification.service.api.statistics.updatearrived.UpdateArrivedRequestBody
import com.privovio.backend2.notification.service.api.statistics.updateclickcount.UpdateClickedCountRequestBody
import marker.ApiMarker
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit endpoints for the notification backend. Each call returns only the HTTP response, with
 * no body to decode (Unit).
 */
interface NotificationService {

    /**
     * Reports that a notification reached the device. A null authorization value makes Retrofit
     * leave the header out instead of sending an empty one.
     */
    @ApiMarker
    @POST("NotificationService/Statistics/arrived")
    suspend fun updateArrived(
        @Header("Authorization") authorization: String?,
        @Body updateArrivedRequestBody: UpdateArrivedRequestBody
    ): Response<Unit>

    /**
     * Registers the device token under the member path; its body type is separate from the guest
     * one.
     */
    @ApiMarker
    @POST("NotificationService/DeviceToken/member")
    suspend fun updateMemberToken(
        @Header("Authorization") authorization: String?,
        @Body updateMemberTokenRequestBody: UpdateMemberTokenRequestBody
    ): Response<Unit>

    /**
     * Registers the device token under the guest path, with the same header handling as the member
     * call.
     */
    @ApiMarker
    @POST("NotificationService/DeviceToken/guest")
    suspend fun updateGuestToken(
        @Header("Authorization") authorization: String?,
        @Body updateGuestTokenRequestBody: UpdateGuestTokenRequestBody
    ): Response<Unit>

    /**
     * Reports a click on a notification; its body is shaped like the arrival body.
     */
    @ApiMarker
    @POST("NotificationService/Statistics/clicked")
    suspend fun updateClickedCount(
        @Header("Authorization") authorization: String?,
        @Body updateClickedCountRequestBody: UpdateClickedCountRequestBody
    ): Response<Unit>
}
