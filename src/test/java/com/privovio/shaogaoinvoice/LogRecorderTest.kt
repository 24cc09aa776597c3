/*
 * Exercises the API-log recorder under Robolectric by writing calls through the repository that
 * LogRecorderRegistry hands out, reading them back in insertion order, deleting them wholesale or
 * by count, and trimming them when the database reopens. Uploads go through UploadReportWorker to
 * the backend server, and each test reads the reports back from the server's admin endpoint.
 * Before each test the database singleton is closed and cleared, and the server is started. The
 * upload tests store client information first, because each report carries its device and app ids.
 * A rejected upload keeps the logs, and a worker with no recorder settings ends FAILED.
 */
package com.privovio.shaogaoinvoice

import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import apilog.CreateApiLogUseCase
import apilog.DeleteApiLogsUseCase
import apilog.GetApiLogsUseCase
import app.cache.LogRecorderRegistry
import app.invoice.UserPreferences
import app.network.Network
import com.privovio.data_logdatarecorder.LogDataRecorder
import com.privovio.data_logdatarecorder.datasource.db.LogDataRecorderDatabase
import com.privovio.data_logdatarecorder.workermanager.UploadReportWorker
import data.ClientInformationRepositoryProvider
import domain.clientinformation.CreateClientInformationUseCase
import domain.model.ClientInformationRequest
import errors.UploadApiReportException
import kotlinx.coroutines.runBlocking
import logmodel.ApiErrorInfo
import logmodel.ApiRequestInfo
import logmodel.ApiResponseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LogRecorderTest {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshDatabase() {
        // The database stays open across tests in one sandbox; each test's app gets its own
        LogDataRecorderDatabase.INSTANCE?.close()
        // Clearing the field after closing keeps INSTANCE from handing out a closed database.
        // openingTheDatabaseKeepsOnlyTheNewestMaxLogCountLogs calls this method mid-test to force
        // a reopen.
        LogDataRecorderDatabase.INSTANCE = null
        // The upload tests and the app's own client post to this server and read its admin
        // endpoint.
        BackendServer.startOnce()
    }

    /**
     * Stores one call with fixed request and response times and returns the stored log, whose id
     * the tests compare. A status of 200 gives an empty error message and any other status gives a
     * fixed one, while the status also fills the error code as text. getOrThrow turns a failed
     * Result into a thrown exception, so a failed insert fails the test.
     */
    private fun record(repository: logrepository.ApiLogRepository, endpoint: String, status: Int) = runBlocking {
        // The stored name is the base URL followed by the endpoint, and the type is the third
        // argument. With api/v1/User, the first test expects that joined name and the type grow.
        CreateApiLogUseCase(repository)(
            "http://127.0.0.1:18787/grow/", endpoint, "grow",
            ApiRequestInfo(1000, "Accept: application/json", "year=2026", "GET", "http://127.0.0.1:18787/grow/$endpoint"),
            ApiResponseInfo(1200, status),
            ApiErrorInfo(1200, if (status == 200) "" else "未授權", "$status", "0", status),
        ).getOrThrow()
    }

    /**
     * Stores client information whose device id and app id "7" the upload attaches to every
     * report, as the upload test asserts. An empty device id is what makes the server reject the
     * upload in rejectedUploadFailsWithTheServersCodeAndKeepsTheLogs.
     */
    private fun createClientInformation(deviceId: String) = runBlocking {
        CreateClientInformationUseCase(ClientInformationRepositoryProvider.repository)(
            ClientInformationRequest("1.0.0", "ShaoGao", "7", "Android", "35", deviceId),
            "user@example.com", "2026-12-01", "2026-12-31", "logs.json", "http://127.0.0.1:18787/", 3,
        ).getOrThrow()
    }

    /**
     * Runs a one-off worker apart from the app's scheduled unique work. It polls up to 200 times,
     * 50 ms apart (about ten seconds), and returns the first finished state, whether SUCCEEDED,
     * FAILED or CANCELLED, or throws if none comes.
     */
    private fun runUploadWorker(): WorkInfo.State {
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<UploadReportWorker>().build()
        // Blocks until the enqueue is committed, so getWorkInfoById below can already find the
        // request.
        workManager.enqueue(request).result.get()
        repeat(200) {
            // Robolectric holds main-looper tasks until idled, so without this, work posted to the
            // main thread would never run.
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfoById(request.id).get().state
            if (state.isFinished) return state
            Thread.sleep(50)
        }
        throw AssertionError("upload worker did not finish")
    }

    @Test
    fun recordedCallsAreStoredReadBackAndDeleted() = runBlocking {
        val repository = LogRecorderRegistry.getLocalRepository()
        val first = record(repository, "api/v1/User", 200)
        val second = record(repository, "api/v1/Mission/3/user", 401)

        // Logs come back in insertion order, and the first one equals the created log field for
        // field.
        val logs = GetApiLogsUseCase(repository)().getOrThrow()
        assertEquals(listOf(first.id, second.id), logs.map { it.id })
        assertEquals("http://127.0.0.1:18787/grow/api/v1/User", logs[0].name)
        assertEquals("grow", logs[0].type)
        assertEquals(first, logs[0])
        assertEquals(401, logs[1].response!!.status)

        DeleteApiLogsUseCase(repository)().getOrThrow()
        // Asks the registry again rather than reusing the held object, so the emptiness check does
        // not rest on that instance.
        assertTrue(GetApiLogsUseCase(LogRecorderRegistry.getLocalRepository())().getOrThrow().isEmpty())
    }

    @Test
    fun deletingALimitRemovesTheSameOldestLogsThatReadingThatLimitGives() = runBlocking {
        val repository = LogRecorderRegistry.getLocalRepository()
        // Three logs a, b, c in insertion order; getLogs(2) must give [a, b], and after
        // deleteLogs(2) only [c] may remain.
        val ids = (1..3).map { record(repository, "api/v1/Invoice?page=$it", 200).id }

        assertEquals(ids.take(2), repository.getLogs(2).getOrThrow().map { it.id })
        repository.deleteLogs(2).getOrThrow()
        assertEquals(ids.drop(2), repository.getLogs(100).getOrThrow().map { it.id })
    }

    @Test
    fun openingTheDatabaseKeepsOnlyTheNewestMaxLogCountLogs() = runBlocking {
        // The double bang fails the test if the app did not initialize the recorder settings. The
        // finally block puts them back, since the registry is shared by later tests.
        val settings = LogRecorderRegistry.settings!!
        LogRecorderRegistry.settings = settings.copy(maxLogCount = 2)
        try {
            val ids = (1..3).map { record(LogRecorderRegistry.getLocalRepository(), "api/v1/Invoice?page=$it", 200).id }
            // Closes and clears the database so the next repository call reopens it. With logs a,
            // b, c and maxLogCount 2, only [b, c] must survive.
            freshDatabase()
            assertEquals(ids.drop(1), LogRecorderRegistry.getLocalRepository().getLogs(100).getOrThrow().map { it.id })
        } finally {
            LogRecorderRegistry.settings = settings
        }
    }

    @Test
    fun appSchedulesTheUploadAndTheWorkerPostsStoredLogsToTheLogServer() {
        // The app scheduled this unique work at startup, and single() also checks that exactly one
        // entry exists. It is still only ENQUEUED here, so the upload below runs through a one-off
        // request instead.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LogDataRecorder.UPLOAD_WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)
        createClientInformation("device-upload")
        val repository = LogRecorderRegistry.getLocalRepository()
        val ids = listOf(record(repository, "api/v1/User", 200).id, record(repository, "api/v1/Carrier", 200).id)

        assertEquals(WorkInfo.State.SUCCEEDED, runUploadWorker())

        // Filtered to this test's ids because the server's list can also hold reports uploaded by
        // other tests.
        val uploaded = BackendServer.admin("GET", "stand-in/log-reports", null).getAsJsonArray("reports")
            .map { it.asJsonObject }.filter { it.get("id").asString in ids }
        assertEquals(2, uploaded.size)
        assertEquals("device-upload", uploaded[0].get("deviceId").asString)
        assertEquals("7", uploaded[0].get("appId").asString)
        assertEquals("GET", uploaded[0].getAsJsonObject("request").get("method").asString)
        // A successful upload empties the local store.
        assertTrue(runBlocking { repository.getLogs(100).getOrThrow() }.isEmpty())
    }

    /**
     * The hour of the app's scheduled upload comes: its enqueue time goes back by what is left of the
     * delay (as WorkManager's test driver does), and WorkManager runs that work.
     */
    private fun runTheAppsHourlyUpload() {
        val workManager = WorkManagerImpl.getInstance(app)
        // The id of the app's own unique upload work, as opposed to a one-off request.
        val id = workManager.getWorkInfosForUniqueWork(LogDataRecorder.UPLOAD_WORK_NAME).get().single().id.toString()
        val dao = workManager.workDatabase.workSpecDao()
        var spec: WorkSpec? = null
        thread { // the database refuses the main thread
            // Moves lastEnqueueTime back by the time left until the next run, so
            // calculateNextRunTime comes out at about now. For example, with 59 minutes left, the
            // enqueue time moves 59 minutes earlier.
            spec = dao.getWorkSpec(id)!!.also { dao.setLastEnqueuedTime(id, it.lastEnqueueTime - (it.calculateNextRunTime() - System.currentTimeMillis())) }
        }.join()
        // The token carries the generation read above, so it names the spec's current generation.
        workManager.startWork(StartStopToken(WorkGenerationalId(id, spec!!.generation)))
    }

    @Test
    fun callsThroughTheAppsClientAreUploadedByItsHourlyWorkWithTheClientInformationOfItsStart() {
        // The app's Koin-provided client, whose calls the recorder logs on its own.
        val network: Network = GlobalContext.get().get()
        val uuids = listOf("uuid-recorded-1", "uuid-recorded-2")
        // Two distinct uuids let the test pick out its own logs among those from earlier tests.
        uuids.forEach { assertTrue(runBlocking { network.getMoneyLoginCaptcha(it) }.isSuccessful) }

        val logs = runBlocking { LogRecorderRegistry.getLocalRepository().getLogs(100).getOrThrow() }
        val ids = logs.filter { log -> uuids.any { log.name.endsWith(it) } }.map { it.id }
        val log = logs.single { it.name.endsWith("einv/login-img?uuid=uuid-recorded-1") }
        assertEquals("http://127.0.0.1:18787/money/einv/login-img?uuid=uuid-recorded-1", log.name)
        // For calls through the app's client, the type is the host, unlike the grow type given by
        // record().
        assertEquals("127.0.0.1", log.type)
        assertEquals("GET", log.request!!.method)
        assertEquals("uuid=uuid-recorded-1", log.request!!.params)
        assertEquals(200, log.response!!.status)

        runTheAppsHourlyUpload()
        val reports = { BackendServer.admin("GET", "stand-in/log-reports", null).getAsJsonArray("reports").map { it.asJsonObject } }
        // Up to 200 rounds; each round sleeps 50 ms and idles the main looper only while fewer
        // than two of this test's reports have arrived.
        repeat(200) { if (reports().count { it.get("id").asString in ids } < 2) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        val uploaded = reports().filter { it.get("id").asString in ids }
        assertEquals(2, uploaded.size)
        // with the client information the Application created at its start: this device by the install's uuid
        val uuid = GlobalContext.get().get<UserPreferences>().uuid
        assertEquals(listOf(uuid, uuid), uploaded.map { it.get("deviceId").asString })
        // Once uploaded, the logs are gone from the local store.
        assertTrue(runBlocking { LogRecorderRegistry.getLocalRepository().getLogs(100).getOrThrow() }.isEmpty())
    }

    @Test
    fun rejectedUploadFailsWithTheServersCodeAndKeepsTheLogs() = runBlocking {
        // An empty device id makes the server refuse the upload with code 400.
        createClientInformation("")
        val repository = LogRecorderRegistry.getLocalRepository()
        val id = record(repository, "api/v1/User", 200).id

        // Calls the recorder API directly rather than through the worker, so the failure comes
        // back as the Result's exception.
        val failure = LogRecorderRegistry.getRecorderApi()().exceptionOrNull()
        assertEquals(400, (failure as UploadApiReportException).code)
        assertEquals(listOf(id), repository.getLogs(100).getOrThrow().map { it.id })
    }

    @Test
    fun workerFailsInsteadOfCrashingWhenTheRecorderIsNotInitialized() {
        val settings = LogRecorderRegistry.settings
        // With no settings, the worker must end FAILED rather than throw. The finally block
        // restores the settings for the other tests.
        LogRecorderRegistry.settings = null
        try {
            assertEquals(WorkInfo.State.FAILED, runUploadWorker())
        } finally {
            LogRecorderRegistry.settings = settings
        }
    }
}
