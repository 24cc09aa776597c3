/*
 * Sets up the base for push tests: each subclass gets a BackendServer on its own port, a Setting
 * in the "backend2_setting" preferences pointed at it, and a Koin RemoteApi binding built on that
 * Setting. Before each test, start calls PushTestHost.startProviders first, then builds the
 * Setting and the Retrofit NotificationService, and then adds the binding with loadKoinModules.
 * stopApp stops Koin afterwards. The helpers read the server's push state over HTTP, fetch the FCM
 * token, find a device by token and wait for WorkManager work tagged with a worker's class name.
 */
package com.privovio.shaogaoinvoice.push

import aaid.CloudMessageTokenGetter
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.login3.ConfigUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import com.privovio.backend2.base.model.setting.Setting
import notification.web.NotificationService
import notification.web.NotificationWebImpl
import notification.web.RemoteApi
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

abstract class PushBackendTest {

    protected val context = RuntimeEnvironment.getApplication()
    protected lateinit var setting: Setting

    companion object {
        /** A backend stand-in of this test's own, on a free port. */
        private val server = BackendServer(0)
    }

    /**
     * The body is sent as JSON only when one is given; the reply must parse as a JSON object, and
     * an error status throws before that.
     */
    protected fun admin(method: String, path: String, body: Any?): JsonObject {
        val connection = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        }
        return Gson().fromJson(connection.inputStream.reader().readText(), JsonObject::class.java)
    }

    @Before
    fun start() {
        PushTestHost.startProviders()
        // The notification web of the app's Koin graph (CoreModuleSetup / ViewModelRepositoryDefinition)
        setting = DefaultSetting(BackendSettingSharedPreference(context.getSharedPreferences("backend2_setting", Context.MODE_PRIVATE)))
        setting.domainUrl = server.baseUrl()
        // The service uses the same domainUrl as the Setting, so NotificationWebImpl and the
        // helpers reach the same server.
        val service = Retrofit.Builder().baseUrl(setting.domainUrl).addConverterFactory(GsonConverterFactory.create())
            .build().create(NotificationService::class.java)
        loadKoinModules(module {
            single<RemoteApi> { NotificationWebImpl(Gson(), service, setting) }
        })
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    protected fun pushState(): JsonObject = admin("GET", "stand-in/push", null)

    protected fun fcmToken(): String = PushTestHost.await { CloudMessageTokenGetter(ConfigUseCase(context)).getToken() }.getOrThrow()

    /**
     * Returns null when no device in the server's list has that token.
     */
    protected fun device(token: String): JsonObject? =
        pushState().getAsJsonArray("devices").map { it.asJsonObject }.firstOrNull { it.get("token").asString == token }

    /** Waits until WorkManager has run the worker's work (finished, or given back for a retry). */
    protected fun runWork(worker: Class<*>, retried: Boolean = false): WorkInfo {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper()
            // Only the first work whose tag is the worker's class name is checked.
            val info = WorkManager.getInstance(context).getWorkInfosByTag(worker.name).get().firstOrNull()
            // A retried work goes back to ENQUEUED instead of finishing, so when retried is set,
            // ENQUEUED after at least one attempt also ends the wait.
            if (info != null && (info.state.isFinished || (retried && info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0))) return info
            // Once the 20-second deadline has passed, the test fails with the last WorkInfo seen.
            assertTrue("$worker did not run: $info", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
