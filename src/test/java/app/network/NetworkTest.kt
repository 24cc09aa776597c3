/*
 * Runs the app's Network calls, taken from the Koin graph the Application starts, against a local
 * backend server started once for the class. Constructing each test instance registers a fresh
 * carrier account through the server's admin endpoint, which also reveals captchas and sets
 * winning numbers. The tests cover captcha sign-in, invoices, member growth, uploads, error codes
 * and the trace-context interceptor.
 */
package app.network

import android.content.Context
import app.backend.setup.TraceContextInterceptor
import app.invoice.UserPreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseMoneyError
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

/**
 * The Network facade of the Application's Koin graph against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendServer.startOnce()
    }

    /** Each test's Application starts Koin anew. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The Network of the Koin graph the Application started: the app's clients on its resource base URLs. */
    private val network: Network = GlobalContext.get().get()

    /**
     * "09" plus a number from 10000000 to 99999999 makes a random ten-digit mobile such as
     * 0912345678.
     */
    private val mobile = "09" + (10000000..99999999).random()

    /**
     * Runs at construction, after mobile is set, so each test starts with its own registered
     * account and barcode.
     */
    private val barcode = BackendServer.admin(
        "POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234", "email" to "a@b.tw")
    )["barcode"].asString

    /** Keeps the e-invoice platform token the way the carrier bind does; the grow and image clients send it. */
    private fun saveToken(token: String) =
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, mobile, "pass1234", "")

    /** Reads the captcha off the image the way a person would, then signs in to the e-invoice platform. */
    private fun signIn(password: String = "pass1234") = runBlocking {
        // One uuid ties the captcha image to the admin lookup of its text.
        val uuid = UUID.randomUUID().toString()
        val image = network.getMoneyLoginCaptcha(uuid).body()!!.bytes()
        // 0x89 is the first byte of the PNG signature, so the captcha must come back as a PNG
        // image.
        assertEquals(0x89.toByte(), image[0])
        val captcha = BackendServer.admin("GET", "stand-in/captcha?uuid=$uuid", null)["captcha"].asString
        network.moneyLogin(mobile, password, captcha, uuid)
    }

    /** An e-invoice's left QR code: number, 民國 date, random code, amounts, BANs, items. */
    private fun qrText(number: String, date: Calendar, items: String) = number +
        "%03d%02d%02d".format(date.get(Calendar.YEAR) - 1911, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)) +
        "1234" + "00000064" + "00000069" + "00000000" + "12345678" + "A".repeat(24) + ":**********:2:2:1:" + items

    @Test
    fun carrierLoginThenInvoicesArePutAndListedByMonth() = runBlocking {
        val login = signIn().body()!!
        assertEquals(barcode, login.barcodeString)
        assertTrue(network.invoiceRecordCarrier(RequestCarrierRecord(barcode, "pass1234")).isSuccessful)
        // Going 62 days back always crosses a month boundary, so the invoice falls in a month
        // already past; year and month name that month, with +1 for Calendar's 0-based months.
        val date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).apply { add(Calendar.DAY_OF_MONTH, -62) }
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH) + 1
        // Publishes that month's winning numbers so the scanned invoice is checked against them.
        BackendServer.admin(
            "PUT", "stand-in/winning-numbers",
            mapOf("year" to year, "month" to month, "special" to "11111111", "grand" to "22222222", "first" to listOf("12345678", "87654321", "55555555"))
        )

        // AB12345678 matches the first-prize number 12345678 in all eight digits, giving 頭獎 worth
        // 200000. The items text yields the details 咖啡 and 蛋糕 in order.
        val scanned = network.putEInvoice(RequestEInvoice.toThis(barcode, qrText("AB12345678", date, "咖啡:1:60:蛋糕:1:45"), false)).body()!!
        assertEquals(4, scanned.prizeStatus)
        assertEquals("頭獎", scanned.prizeInfo!!.prizeTypeName)
        assertEquals(200000, scanned.prizeInfo!!.prizeAmount)
        assertEquals("105", scanned.amount)
        assertEquals(listOf("咖啡", "蛋糕"), scanned.details.map { it.description })
        // A typed invoice with its date given in seconds. CD00000001 matches no winning number, so
        // no prize info comes back.
        val typed = network.putEInvoice(
            RequestEInvoice.toThis(barcode, "CD00000001", 0, "", "", date.timeInMillis / 1000, true)
        ).body()!!
        assertEquals(3, typed.prizeStatus)
        assertNull(typed.prizeInfo)

        // The numbers are sorted because the listing order is not asserted. The total of 105 shows
        // that the typed invoice adds nothing to the scanned one's amount.
        val all = network.getInvoices(barcode, year, month, false, 1, 10).body()!!
        assertEquals(listOf("AB12345678", "CD00000001"), all.invoices.map { it.number }.sorted())
        assertEquals(105, all.totalAmount)
        val prized = network.getInvoices(barcode, year, month, true, 1, 10).body()!!
        assertEquals(listOf("AB12345678"), prized.invoices.map { it.number })
        // A page size of 1 over two invoices leaves one item and a next page.
        val firstPage = network.getInvoices(barcode, year, month, false, 1, 1).body()!!
        assertEquals(1, firstPage.invoices.size)
        assertTrue(firstPage.hasNextPage)
    }

    @Test
    fun memberOpensTheAppGrowsUnlocksStylesAndUploadsAnImage() = runBlocking {
        // Sign-in and saving the token come first, since openApp and the grow calls need the
        // token.
        saveToken(signIn().body()!!.accessToken)
        assertTrue(network.openApp().isSuccessful)
        val info = network.getUserInfo().body()!!
        assertEquals(1, info.level)
        assertEquals(listOf(1), info.unlockedSerials)
        assertEquals(barcode, info.barcode)
        assertEquals(0L, info.remainingBanSeconds)

        assertTrue(network.invoiceRecordCarrier(RequestCarrierRecord(barcode, "pass1234")).isSuccessful)
        // Puts five invoices, AB12345670 to AB12345674, dated now. Afterwards style 2 unlocks
        // while style 3 is refused as above level 2.
        repeat(5) { network.putEInvoice(RequestEInvoice.toThis(barcode, "AB1234567$it", 0, "", "", System.currentTimeMillis() / 1000, true)) }
        assertTrue(network.unlockGuide(RequestSerials(listOf(2))).isSuccessful)
        assertFalse("style 3 is above level 2", network.unlockGuide(RequestSerials(listOf(3))).isSuccessful)
        assertTrue(network.unlockMission(3).isSuccessful)
        assertFalse("a mission counts once", network.unlockMission(3).isSuccessful)
        // Only styles 1 and 2 are unlocked: the refused style 3 was not added, and the mission
        // unlock adds no style.
        assertEquals(listOf(1, 2), network.getUserInfo().body()!!.unlockedSerials)
        // The grow record checks the carrier password: the right one succeeds and a wrong one
        // fails.
        assertTrue(network.growRecordCarrier(RequestCarrierRecord(barcode, "pass1234")).isSuccessful)
        assertFalse(network.growRecordCarrier(RequestCarrierRecord(barcode, "wrong")).isSuccessful)

        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 0, 1, 2)
        val uploaded = network.uploadImageFile(MultipartBody.Part.createFormData("file", "avatar.png", png.toRequestBody()))
        // The returned sourceUrl is fetched with a plain client to check that the stored bytes are
        // the uploaded ones.
        val stored = OkHttpClient().newCall(Request.Builder().url(uploaded.getOrThrow().sourceUrl).build()).execute()
        assertArrayEquals(png, stored.body!!.bytes())
    }

    @Test
    fun signInErrorsComeBackAsTheirApiCodes() = runBlocking {
        // Failed sign-ins come back as HTTP errors whose JSON body parses as ResponseMoneyError.
        val wrongPassword = signIn("wrong")
        assertEquals(401, Gson().fromJson(wrongPassword.errorBody()!!.string(), ResponseMoneyError::class.java).statusCode)
        // A captcha for a uuid that was never requested fails with 400.
        val noCaptcha = network.moneyLogin(mobile, "pass1234", "00000", UUID.randomUUID().toString())
        assertEquals(400, Gson().fromJson(noCaptcha.errorBody()!!.string(), ResponseMoneyError::class.java).statusCode)
        // No token has been saved in this test, so openApp is refused.
        assertFalse(network.openApp().isSuccessful)

        // A bogus token makes the upload's Result fail with an ApiException of code 401.
        saveToken("not-a-token")
        val upload = network.uploadImageFile(MultipartBody.Part.createFormData("file", "a.png", byteArrayOf(1).toRequestBody()))
        assertEquals(401, (upload.exceptionOrNull() as ApiException).code)
    }

    @Test
    fun backendCallsGoToTheSettingDomainWithTheTraceContext() {
        val setting = DefaultSetting(BackendSettingSharedPreference(context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE)))
        setting.appId = 42
        setting.appVersion = "1.2.3"
        var sent: Request? = null
        // The network interceptor sees the request as it actually goes out, after
        // TraceContextInterceptor has rewritten it, and keeps it in sent.
        val client = OkHttpClient.Builder()
            .addInterceptor(TraceContextInterceptor(setting, Gson()))
            .addNetworkInterceptor { chain -> chain.proceed(chain.request().also { sent = it }) }
            .build()
        // A backend URL on another host; the assertions below show it was sent to the local
        // server's domain with its path and query kept.
        val response = client.newCall(Request.Builder().url("https://www.backend.example/grow/api/v1/User?x=1").build()).execute()

        assertEquals(401, response.code)
        assertEquals("http://127.0.0.1:${BackendServer.PORT}/grow/api/v1/User?x=1", sent!!.url.toString())
        val trace = JsonParser.parseString(sent!!.header("cmoneyapi-trace-context")).asJsonObject
        assertEquals(42, trace["appId"].asInt)
        assertEquals("1.2.3", trace["appVersion"].asString)
        // An invalid domainUrl is refused, and the previous one stays.
        assertTrue(runCatching { setting.domainUrl = "not a url" }.isFailure)
        assertEquals("http://127.0.0.1:${BackendServer.PORT}/", setting.domainUrl)
    }
}
