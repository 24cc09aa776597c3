/*
 * Runs the notification library's workers through WorkManager against the backend that
 * PushBackendTest sets up, then reads the backend's state to check what each worker sent. enqueue
 * builds the input Data the workers read and queues one request, and runWork returns that work's
 * WorkInfo. The member-token tests call NotificationDataProvider directly instead, with the access
 * token put in setting. They run the call through PushTestHost.await so the token fetch can finish
 * on the main looper.
 */
package com.privovio.shaogaoinvoice.push

import aaid.CloudMessageTokenGetter
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.login3.ConfigUseCase
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.notify_library.worker.AddArriveCountWorker
import com.privovio.notify_library.worker.AddClickCountWorker
import com.privovio.notify_library.worker.AddGuestTokenWorker
import com.privovio.notify_library.worker.AddMemberTokenWorker
import data.provider.NotificationDataProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushWorkersTest : PushBackendTest() {

    /**
     * sn defaults to 0 for the token workers, which are queued without one. The count workers get
     * 5202, the key their counts are read back under in pushState.
     */
    private fun enqueue(worker: Class<out androidx.work.ListenableWorker>, sn: Long = 0L) {
        val input = androidx.work.Data.Builder().putLong("notify_library_argument_sn", sn)
            .putLong("notify_library_argument_analytics_id", 5L).putString("notify_library_argument_title", "月底對獎")
            .putString("notify_library_argument_content", "記得對發票").build()
        WorkManager.getInstance(context).enqueue(androidx.work.OneTimeWorkRequest.Builder(worker).setInputData(input).build())
    }

    @Test
    fun arrivedAndClickedStatisticsArePosted() {
        enqueue(AddArriveCountWorker::class.java, 5202)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddArriveCountWorker::class.java).state)
        enqueue(AddClickCountWorker::class.java, 5202)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddClickCountWorker::class.java).state)
        // Each worker ran once for sn 5202, so each map holds exactly 1 under that key.
        assertEquals(1, pushState().getAsJsonObject("arrived").get("5202").asInt)
        assertEquals(1, pushState().getAsJsonObject("clicked").get("5202").asInt)
    }

    @Test
    fun guestTokenWorkerRegistersTheDevice() {
        enqueue(AddGuestTokenWorker::class.java)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddGuestTokenWorker::class.java).state)
        // The device is looked up by this install's current FCM token; it is null when nothing
        // registered that token, as checked in the refused test below.
        val device = device(fcmToken())!!
        assertTrue(device.get("member").isJsonNull)
        assertEquals(2, device.get("os").asInt)
    }

    @Test
    fun memberTokenIsRegisteredAfterLogin() {
        // The admin call issues a real token for subject member-0933, so the registered device
        // should carry that member.
        setting.accessToken = AccessToken(admin("POST", "stand-in/tokens", mapOf("subject" to "member-0933")).get("token").asString)
        // The third argument is resolved by type from the app's Koin context.
        val provider = NotificationDataProvider(ConfigUseCase(context), CloudMessageTokenGetter(ConfigUseCase(context)),
            GlobalContext.get().get())
        assertTrue(PushTestHost.await { provider.updateMemberToken() }.isSuccess)
        assertEquals("member-0933", device(fcmToken())!!.get("member").asString)
    }

    @Test
    fun memberTokenWithAnAccessTokenTheServerNeverGaveIsRefused() {
        // The backend never issued this token, so it must reject the registration and leave no
        // device for the FCM token.
        setting.accessToken = AccessToken("forged")
        val provider = NotificationDataProvider(ConfigUseCase(context), CloudMessageTokenGetter(ConfigUseCase(context)),
            GlobalContext.get().get())
        val result = PushTestHost.await { provider.updateMemberToken() }
        assertFalse(result.isSuccess)
        assertNull(device(fcmToken()))
        // the member worker gives the refused call back to WorkManager for a retry
        enqueue(AddMemberTokenWorker::class.java)
        // ENQUEUED after a run means the worker returned a retry and WorkManager queued the work
        // again, rather than marking it FAILED.
        val info = runWork(AddMemberTokenWorker::class.java, retried = true)
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
    }
}
