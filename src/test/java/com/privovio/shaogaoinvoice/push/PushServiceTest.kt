/*
 * Runs AppMessagingService against the BackendServer of PushBackendTest, with the base class's
 * Setting also bound in Koin under BackendQualifiers.settingQualifier. A received message is shown
 * as a notification whose launch intent carries the payload, and its arrival and click counts
 * reach the server through WorkManager workers. A new token registers the device through either
 * the guest worker or the member worker, depending on the stored tokens. Each check waits with
 * runWork and then reads the server's push state by the message's sn or by the device's FCM token.
 */
package com.privovio.shaogaoinvoice.push

import android.app.NotificationManager
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.backend.setup.BackendQualifiers
import app.notification.IntentExtras
import app.notification.PushNotificationParser
import app.notification.PushNotificationPayload
import app.notify.AppMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.notify_library.worker.AddArriveCountWorker
import com.privovio.notify_library.worker.AddClickCountWorker
import com.privovio.notify_library.worker.AddGuestTokenWorker
import com.privovio.notify_library.worker.AddMemberTokenWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Out of the test build until app.notify.BaseMessagingService compiles (needs BackendQualifiers):
// move to src/test/java/com/privovio/shaogaoinvoice/push/ when AppMessagingService is brought in.
@RunWith(RobolectricTestRunner::class)
class PushServiceTest : PushBackendTest() {

    @Before
    fun registerSetting() {
        // the backend Setting of the app's Koin graph (BackendModuleDefinition)
        loadKoinModules(module { single<Setting>(BackendQualifiers.settingQualifier) { setting } })
    }

    @Test
    fun receivedPushIsShownAndReportedArrived() {
        // The sn "4101" keys the server counts read below, and deeplink sets where a tap leads.
        val data = Bundle().apply {
            putString("title", "中獎通知")
            putString("msg", "您的發票中了兩百元")
            putString("sn", "4101")
            putString("analyticsId", "88")
            putString("deeplink", "https://shaogao.app/p?app_custom_key=open_url&url=https%3A%2F%2Fprize.example&isNeedLogin=true")
        }
        // Built through Robolectric so that onCreate runs before the message is handed over.
        Robolectric.buildService(AppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))

        // single() also checks that exactly one notification was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("中獎通知", shadowOf(notification).contentTitle)
        val launch = shadowOf(notification.contentIntent).savedIntent
        // A tap opens the app's launch activity, which carries the payload under
        // "foreground_notification_payload".
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, launch.component)
        val payload = launch.getParcelableExtra<PushNotificationPayload>("foreground_notification_payload")!!
        // The carried payload still leads to the decoded prize URL with login needed, as the
        // deeplink said.
        assertEquals(IntentExtras.OpenUrl(true, "https://prize.example"), PushNotificationParser().parse(payload))

        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddArriveCountWorker::class.java).state)
        // Arrival counts are kept per sn, so one message gives 1.
        assertEquals(1, pushState().getAsJsonObject("arrived").get("4101").asInt)

        // the tap on it reports the click
        AppMessagingService.reportClick(context, payload)
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddClickCountWorker::class.java).state)
        assertEquals(1, pushState().getAsJsonObject("clicked").get("4101").asInt)
    }

    @Test
    fun newTokenOfAGuestRegistersTheDeviceAsGuest() {
        // This test stores no tokens, so the new token is registered as a guest's.
        Robolectric.buildService(AppMessagingService::class.java).create().get().onNewToken("new-token")
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddGuestTokenWorker::class.java).state)
        // The device is found by the token CloudMessageTokenGetter reports, not by "new-token";
        // its member field is JSON null.
        val device = device(fcmToken())!!
        assertTrue(device.get("member").isJsonNull)
        assertEquals(2, device.get("os").asInt)
    }

    @Test
    fun newTokenOfAMemberRegistersTheDeviceAsTheMembers() {
        val bearer = admin("POST", "stand-in/tokens", mapOf("subject" to "member-0912")).get("token").asString
        // The server issues a bearer for subject "member-0912"; stored as the access token, it
        // makes the device that member's.
        setting.accessToken = AccessToken(bearer)
        setting.refreshToken = "refresh-1"
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        service.onNewToken(" ")
        // A blank token enqueues no AddMemberTokenWorker work at all.
        assertTrue(WorkManager.getInstance(context).getWorkInfosByTag(AddMemberTokenWorker::class.java.name).get().isEmpty())
        service.onNewToken("new-token")
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(AddMemberTokenWorker::class.java).state)
        assertEquals("member-0912", device(fcmToken())!!.get("member").asString)
    }
}
