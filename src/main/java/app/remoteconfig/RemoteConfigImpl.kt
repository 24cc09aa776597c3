/*
 * Reads the app's status and service URLs from Firebase Remote Config and maps them into an
 * AppConfig. The constructor registers in-app defaults, so getAppConfig yields values even before
 * any fetch. fetchAndActivate waits on the Firebase task on the given dispatcher, then rereads the
 * values that are now active.
 */
package app.remoteconfig

import android.app.Application
import app.config.ApiConfig
import app.config.AppConfig
import app.config.AppStatus
import app.config.ChatConfig
import app.config.RealtimeConfig
import app.remote.UpdateVersionStateKey
import app.remoteconfig.result.FetchResult
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.privovio.shaogaoinvoice.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RemoteConfigSource over Firebase Remote Config: the AppConfig (app status with its announcement,
 * API, realtime and chat URLs) is read from the active values, the in-app defaults standing in
 * until a fetch succeeds. The default URLs are the app's backend base URL; by default no update is due.
 */
class RemoteConfigImpl @JvmOverloads constructor(
    application: Application,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : RemoteConfigSource {

    init {
        val serverUrl = application.getString(R.string.x_lab_grow_server_url)
        // Every URL key defaults to the same server URL string. The app-status default of 1 falls
        // to CanUse below.
        firebaseRemoteConfig.setDefaultsAsync(
            mapOf<String, Any>(KEY_APP_STATUS to 1L, KEY_ANNOUNCEMENT to "", UpdateVersionStateKey().key to 1L) +
                URL_KEYS.associateWith { serverUrl }
        )
    }

    override fun getAppConfig(): AppConfig = with(firebaseRemoteConfig) {
        val announcement = getString(KEY_ANNOUNCEMENT)
        // The mapping is 0 for maintenance, 2 for review, -1 for a forced update and -2 for a
        // suggested update. Any other value, including the default 1, means the app is usable.
        val appStatus = when (getLong(KEY_APP_STATUS)) {
            0L -> AppStatus.InMaintain(announcement)
            2L -> AppStatus.UnderReview(announcement)
            -1L -> AppStatus.NeedUpdate(announcement)
            -2L -> AppStatus.SuggestUpdate(announcement)
            else -> AppStatus.CanUse(announcement)
        }
        // Indexes 0–3, 4–5 and 6–9 of URL_KEYS feed the three configs below, so reordering or
        // inserting a key shifts which URL lands where; for example, url[4] is
        // realtimeWebSocketUrl.
        val url = URL_KEYS.map { getString(it) }
        AppConfig(
            appStatus,
            ApiConfig(url[0], url[1], url[2], url[3]),
            RealtimeConfig(url[4], url[5]),
            ChatConfig(url[6], url[7], url[8], url[9])
        )
    }

    override suspend fun fetchAndActivate(remoteConfigSettings: RemoteConfigSettings): Result<FetchResult> =
        withContext(dispatcher) {
            runCatching {
                // Tasks.await blocks and throws on timeout, task failure or interruption, and
                // runCatching turns any of these into a failed Result.
                Tasks.await(firebaseRemoteConfig.fetchAndActivate(), remoteConfigSettings.timeoutMillis, TimeUnit.MILLISECONDS)
                FetchResult(getAppConfig())
            }
        }

    companion object {
        const val KEY_APP_STATUS = "appStatus"
        const val KEY_ANNOUNCEMENT = "announcement"
        val URL_KEYS = listOf(
            "serverUrl", "serverPushUrl", "vipServerUrl", "vipServerPushUrl",
            "realtimeWebSocketUrl", "vipRealtimeWebSocketUrl",
            "chatUrl", "chatWsUrl", "vipChatUrl", "vipChatWsUrl"
        )
    }
}
