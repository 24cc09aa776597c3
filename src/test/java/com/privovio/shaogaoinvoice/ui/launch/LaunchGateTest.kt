/*
 * Launches LaunchActivity under the remote-config values each test publishes and checks where it
 * goes. With appStatus 0 the splash stays and shows the announcement, with -1 a forced-update
 * dialog only opens the store, and with -2 a suggested-update dialog either goes on to
 * MainActivity or opens the store. The push tests check that a launch intent carrying notification
 * extras becomes an IntentExtras navigation handed to MainActivity, and that tapping a posted
 * open_url notification ends in WebActivity.
 */
package com.privovio.shaogaoinvoice.ui.launch

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.dialog3.LoginMethod
import app.login3.ConfigUseCase
import app.notification.IntentExtras
import app.notify.AppMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.privovio.almevia.view.web.WebActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.push.PushTestHost
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer

/** The launch screen's gate (remote config) and its routing of a push the app was opened from. */
@RunWith(RobolectricTestRunner::class)
class LaunchGateTest {

    @After
    fun clear() {
        // The values are published on the class rather than on an instance, so each key is set
        // back to null to keep it out of the next test.
        FirebaseRemoteConfig.publish("appStatus", null)
        FirebaseRemoteConfig.publish("announcement", null)
    }

    private fun launch(intent: Intent): LaunchActivity {
        BackendServer.startOnce()
        PushTestHost.startProviders()
        // This is the same ConfigUseCase the app resolves from Koin, set before the activity is
        // built so that the launch reads it.
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // setup() only runs what is already queued. The 200 rounds of idle plus a 10 ms sleep give
        // background config and network work about 2 seconds to post results back to the main
        // looper.
        repeat(200) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        return activity
    }

    @Test
    fun maintenanceKeepsTheSplashWithItsAnnouncement() {
        FirebaseRemoteConfig.publish("appStatus", 0L)
        FirebaseRemoteConfig.publish("announcement", "系統維護至 18:00")
        val activity = launch(Intent(Intent.ACTION_MAIN))
        assertEquals("系統維護至 18:00", activity.findViewById<TextView>(R.id.launch_message)!!.text.toString())
        // Under maintenance nothing is started and the activity does not finish, so the user stays
        // on the splash.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aForcedUpdateAsksForTheStoreAndGoesNoFurther() {
        FirebaseRemoteConfig.publish("appStatus", -1L)
        FirebaseRemoteConfig.publish("announcement", "請更新至 2.0")
        val activity = launch(Intent(Intent.ACTION_MAIN))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("請更新至 2.0", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // A second empty poll proves the store page was the only start, with no MainActivity after
        // it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSuggestedUpdateAsksWithItsAnnouncementCancelGoesOnAndConfirmOpensTheStore() {
        FirebaseRemoteConfig.publish("appStatus", -2L)
        FirebaseRemoteConfig.publish("announcement", "2.1 版新增載具歸戶")
        val later = launch(Intent(Intent.ACTION_MAIN))
        val asked = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("2.1 版新增載具歸戶", shadowOf(asked).message.toString())
        assertNull(shadowOf(later).nextStartedActivity) // waits for the answer
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Declining lets the launch resume, and its remaining asynchronous steps need the main
        // looper pumped again before MainActivity is started.
        repeat(200) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)

        // no announcement: the dialog's own text; confirm opens the store page
        FirebaseRemoteConfig.publish("announcement", " ")
        // appStatus -2 is still published from the first half. The announcement " " is only
        // whitespace, so it counts as absent instead of being shown.
        val update = launch(Intent(Intent.ACTION_MAIN))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(update.getString(R.string.suggest_update_msg), shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Intent.ACTION_VIEW, shadowOf(update).nextStartedActivity.action)
    }

    @Test
    fun aPushTheAppWasOpenedFromRoutesToItsTarget() {
        // google.message_id is among the extras a tapped notification puts on the launch intent.
        // These target types with parameter give OpenUrl with parameter as its URL.
        val push = Intent(Intent.ACTION_MAIN).putExtra("google.message_id", "m-1").putExtra("title", "發票開獎")
            .putExtra("msg", "快來對獎").putExtra("commonTargetType", "0").putExtra("targetType", "666").putExtra("parameter", "https://news.example/a")
        val activity = launch(push)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The navigation travels to MainActivity as a Serializable extra, so equality here
        // compares the data class values.
        assertEquals(IntentExtras.OpenUrl(false, "https://news.example/a"), next.getSerializableExtra(LaunchActivity.EXTRA_NAVIGATION))
    }

    @Test
    fun aTappedOpenUrlPushOpensItsPageOverTheMainScreen() {
        BackendServer.startOnce()
        PushTestHost.startProviders()
        val data = Bundle().apply {
            putString("title", "中獎通知")
            putString("msg", "您的發票中了兩百元")
            putString("sn", "4102")
            putString("deeplink", "https://shaogao.app/p?app_custom_key=open_url&url=https%3A%2F%2Fprize.example%2Fmay&isNeedLogin=true")
        }
        Robolectric.buildService(AppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        // single() fails unless the service posted exactly one notification.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent is the intent wrapped in the notification's PendingIntent, so launching with
        // it replays the user's tap.
        val main = launch(shadowOf(notification.contentIntent).savedIntent) // the tap
        // MainActivity is built from the intent LaunchActivity started, so it receives the
        // navigation extra and starts the page itself.
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("https://prize.example/may", page.getStringExtra("URL"))
    }
}
