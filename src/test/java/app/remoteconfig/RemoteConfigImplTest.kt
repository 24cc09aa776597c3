/*
 * Checks RemoteConfigImpl's AppConfig before and after fetchAndActivate, using
 * FirebaseRemoteConfig.publish to set console values and setServerReachable to make fetches fail.
 * Every published key is recorded so that @After can unpublish it and fetch again, leaving the
 * next test on the in-app defaults.
 */
package app.remoteconfig

import android.app.Application
import app.config.AppStatus
import app.remote.RemoteConfigFetchParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The AppConfig the launch gate reads: in-app defaults, then what a fetch from the console activates. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigImplTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val firebase = FirebaseRemoteConfig.getInstance()
    private val remoteConfig = RemoteConfigImpl(application, firebase)
    private val published = mutableListOf<String>()

    private fun publish(key: String, value: Any) {
        FirebaseRemoteConfig.publish(key, value)
        published += key
    }

    private fun fetch() = runBlocking { remoteConfig.fetchAndActivate(RemoteConfigFetchParams(22)) }

    @After
    fun clearConsole() {
        // Reachability is restored before the reset fetch, since a failed fetch would keep this
        // test's values active.
        published.forEach { FirebaseRemoteConfig.publish(it, null) }
        FirebaseRemoteConfig.setServerReachable(true)
        fetch()
    }

    @Test
    fun fetchActivatesThePublishedMaintenanceOverTheDefaults() {
        val backend = application.getString(R.string.x_lab_grow_server_url)
        // Before any fetch the defaults apply: usable with an empty announcement, and the chat URL
        // taken from the grow server string.
        assertEquals(AppStatus.CanUse(""), remoteConfig.getAppConfig().appStatus)
        assertEquals(backend, remoteConfig.getAppConfig().chatConfig.vipChatWsUrl)

        publish("appStatus", 0L)
        publish("announcement", "系統維護至 18:00")
        publish("serverUrl", "http://127.0.0.1:18787/v2/")
        // Only the published keys change: code 0 with the announcement becomes InMaintain and
        // serverUrl is replaced, while vipServerPushUrl keeps its default.
        val appConfig = fetch().getOrThrow().appConfig

        assertEquals(AppStatus.InMaintain("系統維護至 18:00"), appConfig.appStatus)
        assertEquals("http://127.0.0.1:18787/v2/", appConfig.apiConfig.serverUrl)
        assertEquals(backend, appConfig.apiConfig.vipServerPushUrl)
        // getAppConfig now returns the activated config.
        assertEquals(appConfig, remoteConfig.getAppConfig())
    }

    @Test
    fun everyStatusCodeMapsToItsAppStatusAndUnknownOnesMeanInUse() {
        // Codes 1, 2, -1 and -2 each map to their own state; 9 is unknown and falls back to
        // CanUse, and every state carries the announcement.
        val expected = mapOf(
            1L to AppStatus.CanUse("公告"), 2L to AppStatus.UnderReview("公告"),
            -1L to AppStatus.NeedUpdate("公告"), -2L to AppStatus.SuggestUpdate("公告"), 9L to AppStatus.CanUse("公告")
        )
        publish("announcement", "公告")
        for ((code, status) in expected) {
            publish("appStatus", code)
            assertEquals("code $code", status, fetch().getOrThrow().appConfig.appStatus)
        }
    }

    @Test
    fun aFailedFetchKeepsTheLastActiveConfig() {
        publish("appStatus", -1L)
        fetch()
        FirebaseRemoteConfig.setServerReachable(false)
        publish("appStatus", 1L)

        // With the server unreachable the newly published 1 is never fetched, so NeedUpdate from
        // -1 stays, with an empty announcement since none was published.
        assertTrue(fetch().isFailure)
        assertEquals(AppStatus.NeedUpdate(""), remoteConfig.getAppConfig().appStatus)
    }
}
