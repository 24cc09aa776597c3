/*
 * Drives the main screen's Enter tab against BackendServer and the app's Koin graph: manual entry
 * and QR scanning on its two pages, the banners each page shows, and the rows written to the Room
 * database. Each test instance makes its own carrier account. openEnterTab puts winning numbers
 * for the drawn and expired months, pins the default time zone to Asia/Taipei and opens the manual
 * page. tearDown destroys the activity, stops Koin and restores the zone. The helpers fill forms,
 * wait on the main looper and read the shared page view, which a test points at the scan page when
 * it uses that page.
 */
package com.privovio.shaogaoinvoice.enter

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import app.enter.EnterFragment
import invoice.scan.ScanFragment
import manual.ManualFragment
import app.invoice.InvoiceRemoteDataSource
import app.network.GrowApi
import app.network.ImageApi
import app.network.InvoiceCarrierApi
import app.network.MoneyApi
import app.network.NetworkImpl
import com.google.gson.Gson
import manual.ManualViewModel
import org.junit.Assert.assertNull
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import state.AddInvoiceState
import androidx.viewpager2.widget.ViewPager2
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.findInvoiceWithDetailsByYearAndMonth
import app.network.Network
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer

/**
 * The Enter tab of the main screen: manual entry and QR scan, put to the backend stand-in and
 * stored in the app's Room database, on a carrier made up for each test (a phone in Taiwan).
 */
@RunWith(RobolectricTestRunner::class)
class EnterTabTest {

    /**
     * BackendServer starts once before any test of the class, ahead of the field initializers of
     * each instance that call admin.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendServer.startOnce()
    }

    /**
     * The zone in force before the test, restored in tearDown after openEnterTab replaces it.
     */
    private val zone = TimeZone.getDefault()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so mobile and barcode give each test its own
     * carrier, e.g. 09 followed by eight random digits.
     */
    private val mobile = "09" + (10000000..99999999).random()
    private val barcode = BackendServer.admin(
        "POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234", "email" to "a@b.tw")
    )["barcode"].asString
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    /** The view of the page in use (both pages hold banners under the same ids). */
    private lateinit var page: View

    /**
     * Finds the EnterFragment among the activity's fragments, then a child page of type T in its
     * childFragmentManager. Returns null until both exist and the page has a view.
     */
    private inline fun <reified T : Fragment> pageOf(): View? = activity.supportFragmentManager.fragments.filterIsInstance<EnterFragment>()
        .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull()?.view

    /** A day of a drawn period whose prizes can still be claimed, one not drawn yet, one past its claim time. */
    private val drawn = taipei(-62)
    private val notDrawn = taipei(0)
    private val expired = taipei(-400)

    /**
     * Days are counted back from now in Taipei time, and Calendar.add rolls months and years as
     * needed. So -62 may land two or three months back, depending on today's day.
     */
    private fun taipei(days: Int) = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).apply { add(Calendar.DAY_OF_MONTH, days) }

    @Before
    fun openEnterTab() {
        // The default zone is set before MainActivity starts, so the app's own Calendar and date
        // formats also use Taipei time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        for (date in listOf(drawn, expired)) {
            // Winning numbers are put only for the drawn and expired months; notDrawn's month gets
            // none. Calendar months start at 0, hence the +1.
            BackendServer.admin("PUT", "stand-in/winning-numbers", mapOf("year" to date.get(Calendar.YEAR),
                "month" to date.get(Calendar.MONTH) + 1, "special" to "11111111", "grand" to "22222222", "first" to listOf("12345678")))
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Selecting the scan navigation item opens the Enter tab, whose first page is the manual
        // one.
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_scan
        waitFor { pageOf<ManualFragment>() != null }
        page = pageOf<ManualFragment>()!!
    }

    @After
    fun tearDown() {
        // Takes the activity through pause, stop and destroy before Koin is stopped and the zone
        // restored.
        controller.pause().stop().destroy()
        stopKoin()
        TimeZone.setDefault(zone)
    }

    /** The member's carrier, recorded at the invoice server, as the app keeps it after carrier login. */
    private fun signInCarrier() {
        val koin = GlobalContext.get()
        // Records the carrier with its password at the invoice server, then saves the login as the
        // app keeps it. Without this, entries are answered 發票未計入, as the prize-status test shows.
        assertTrue(runBlocking { koin.get<Network>().invoiceRecordCarrier(RequestCarrierRecord(barcode, "pass1234")) }.isSuccessful)
        koin.get<UserPreferences>().saveLoginInfo("token", barcode, mobile, "pass1234", "a@b.tw")
    }

    private fun waitFor(condition: () -> Boolean) {
        // Waits up to 10 s of wall time, idling the main looper each round and sleeping 20 ms
        // between checks. The assertion fails once the deadline passes.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /**
     * Reads from the current page view; the !! throws if the id is missing there.
     */
    private fun text(id: Int) = page.findViewById<TextView>(id)!!.text.toString()

    private fun visible(id: Int) = page.findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Hides the banners as their 1.5 s timers would. */
    private fun bannersTimeOut() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))

    private fun enter(letters: String, digits: String, date: Calendar, code: String) {
        page.findViewById<EditText>(R.id.et_uppercase)!!.setText(letters)
        page.findViewById<EditText>(R.id.et_invoice_num)!!.setText(digits)
        // The date is written straight into the field as yyyy/MM/dd, skipping the picker.
        page.findViewById<TextView>(R.id.et_date)!!.text = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date.time)
        page.findViewById<EditText>(R.id.et_code)!!.setText(code)
        page.findViewById<View>(R.id.btn_save)!!.performClick()
    }

    /** Enters an invoice and waits for the store message; returns (banner text, store message). */
    private fun enterAndWait(letters: String, digits: String, date: Calendar, code: String): Pair<String?, String> {
        // Banners left from the previous entry are hidden first, so the wait below sees only the
        // new one.
        bannersTimeOut()
        enter(letters, digits, date, code)
        waitFor { visible(R.id.frag_scan_cl_invoice) }
        // The win banner's text is returned only while frag_scan_cl_win is visible, otherwise
        // null.
        return Pair(if (visible(R.id.frag_scan_cl_win)) text(R.id.frag_scan_tv_msg) else null, text(R.id.frag_scan_tv_invoice))
    }

    /**
     * Reads only the drawn month, so entries dated in other months never appear. Rows are sorted
     * by number for a stable comparison.
     */
    private fun stored() = runBlocking {
        GlobalContext.get().get<InvoiceRepository>()
            .findInvoiceWithDetailsByYearAndMonth(drawn.get(Calendar.YEAR), drawn.get(Calendar.MONTH) + 1)
            .map { it.invoice.number to it.invoice.prizeStatus }.sortedBy { it.first }
    }

    @Test
    fun enterTabShowsTheManualAndScanPagesAndTheScanPageAsksForTheCamera() {
        val tabs = activity.findViewById<TabLayout>(R.id.tl)!!
        assertEquals(listOf("手動輸入", "掃描QR Code"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        waitFor { pageOf<ScanFragment>()?.isShown == true }
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.vp2)!!.currentItem)
        page = pageOf<ScanFragment>()!!
        val invoice = paper(leftCode("AB12345678", drawn))
        // ProcessCameraProvider.show hands the bitmap to the scan page as a camera frame. Before
        // CAMERA is granted, no banner appears.
        ProcessCameraProvider.show(invoice)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no camera before it is allowed", !visible(R.id.frag_scan_cl_invoice))

        // The page's permission request is answered as granted, the way the system replies once
        // the user allows it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        ProcessCameraProvider.show(invoice)
        waitFor { visible(R.id.frag_scan_cl_invoice) }
        assertEquals("no carrier recorded yet: refused", "發票未計入", text(R.id.frag_scan_tv_invoice))
    }

    @Test
    fun manualEntryIsCheckedPutStoredAndItsPrizeShown() {
        signInCarrier()
        // Each invalid form is refused with a toast: lowercase letters, seven digits, then a
        // two-digit random code.
        enter("ab", "12345678", drawn, "1234")
        assertEquals("請輸入 2 碼大寫英文字母", ShadowToast.getTextOfLatestToast())
        enter("AB", "1234567", drawn, "1234")
        assertEquals("請輸入 8 碼數字", ShadowToast.getTextOfLatestToast())
        enter("AB", "12345678", drawn, "12")
        assertEquals("隨機碼請輸入 4 碼數字", ShadowToast.getTextOfLatestToast())

        // AB12345678 matches the first number 12345678 in full and gets the first-prize banner.
        // The form is cleared after a store.
        assertEquals(Pair("恭喜中頭獎 20 萬元！", "發票已新增"), enterAndWait("AB", "12345678", drawn, "1234"))
        assertEquals("the form is cleared", "", text(R.id.et_invoice_num))
        // CD00000678 shares only its last three digits, 678, with 12345678 and gets the 200
        // banner.
        assertEquals(Pair("恭喜中六獎 200 元！", "發票已新增"), enterAndWait("CD", "00000678", drawn, "5678"))
        // The same entry again keeps its prize banner but is not stored twice.
        assertEquals("the same entry again", Pair("恭喜中頭獎 20 萬元！", "發票未計入"), enterAndWait("AB", "12345678", drawn, "1234"))
        // Both winners are stored with prize status 4.
        assertEquals(listOf("AB12345678" to 4, "CD00000678" to 4), stored())

        // The date from the picker; no random code: the amount is asked for first
        bannersTimeOut()
        page.findViewById<View>(R.id.et_date)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a zero-based month, matching Calendar.MONTH.
        picker.updateDate(drawn.get(Calendar.YEAR), drawn.get(Calendar.MONTH), drawn.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        assertEquals(SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(drawn.time), text(R.id.et_date))
        page.findViewById<EditText>(R.id.et_uppercase)!!.setText("EF")
        page.findViewById<EditText>(R.id.et_invoice_num)!!.setText("00000001")
        // With no random code, saving opens the amount dialog first.
        page.findViewById<View>(R.id.btn_save)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_amount)!!.setText("150")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { visible(R.id.frag_scan_cl_invoice) }
        // EF00000001 matches no winning number and is stored with status 3.
        assertEquals("沒有中獎", text(R.id.frag_scan_tv_msg))
        assertEquals(listOf("AB12345678" to 4, "CD00000678" to 4, "EF00000001" to 3), stored())

        // the invoice tab, on that month: the amount typed in (the others, with a random code, count 0)
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_invoice
        waitFor { activity.supportFragmentManager.findFragmentByTag("InvoiceFragment")?.view != null }
        val invoiceTab = activity.supportFragmentManager.findFragmentByTag("InvoiceFragment") as app.invoice.ui.InvoiceFragment
        val tab = invoiceTab.requireView()
        // Counts the months between now and drawn as year*12+month. For example, 121 for now and
        // 119 for drawn gives two clicks back.
        val months = Calendar.getInstance().run { get(Calendar.YEAR) * 12 + get(Calendar.MONTH) } - drawn.get(Calendar.YEAR) * 12 - drawn.get(Calendar.MONTH)
        repeat(months) {
            tab.findViewById<View>(R.id.frag_invoice_btn_left)!!.performClick()
            waitFor { invoiceTab.viewModel.loading.value == false } // a month's answer before the next month is asked
        }
        // Only EF's typed amount of 150 makes up the month's total.
        waitFor { tab.findViewById<TextView>(R.id.frag_invoice_tv_amount)!!.text.toString() == "總金額 150 元" }
    }

    @Test
    fun aManualEntryWithTheServerOutOfReachIsNotCountedWithoutACrash() {
        fun <T> unreachable(type: Class<T>) = Retrofit.Builder().baseUrl("http://localhost:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(type)
        val koin = GlobalContext.get()
        // The loaded module replaces the app's InvoiceRemoteDataSource with one over those APIs,
        // taking its other dependency from get().
        koin.loadModules(listOf(module { single { InvoiceRemoteDataSource(NetworkImpl(Gson(), unreachable(MoneyApi::class.java),
            unreachable(GrowApi::class.java), unreachable(ImageApi::class.java), unreachable(InvoiceCarrierApi::class.java)), get()) } }))
        val viewModel = koin.get<ManualViewModel>() // from the app's definition, over that data source
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null // what would end the app on a device
        // An exception escaping on this thread is captured rather than ending the run. The
        // previous handler is put back in finally.
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            viewModel.launchQueryInvoice("AB", "12345678", SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(drawn.time), "1234")
            // Waits for whichever comes first: an event from the view model or a captured crash.
            waitFor { viewModel.uiEvent.value != null || crash != null }
        } finally { thread.uncaughtExceptionHandler = handler }

        assertNull(crash)
        // The view model ends in IdleEvent rather than an added or refused state.
        assertEquals(AddInvoiceState.IdleEvent, viewModel.uiEvent.value)
    }

    @Test
    fun prizeStatusesAndARefusedEntryShowTheirMessages() {
        // Before the carrier is recorded, the entry is refused and nothing is stored.
        assertEquals("carrier not recorded at the server", Pair(null, "發票未計入"), enterAndWait("GH", "12345678", drawn, "1234"))
        assertEquals(emptyList<Pair<String, Int>>(), stored())
        signInCarrier()
        // Entries dated notDrawn and expired are stored but fall outside the drawn month that
        // stored() reads.
        assertEquals(Pair("尚未開獎", "發票已新增"), enterAndWait("GH", "12345678", notDrawn, "1234"))
        assertEquals(Pair("已過兌獎期限", "發票已新增"), enterAndWait("IJ", "12345678", expired, "1234"))
        // 87650000 shares no trailing digits with 12345678, 11111111 or 22222222, and no win
        // picture is shown.
        assertEquals(Pair("沒有中獎", "發票已新增"), enterAndWait("KL", "87650000", drawn, "1234"))
        assertTrue("no win picture beside a plain result", !visible(R.id.frag_scan_iv_win))
        // 11111111 equals the special number, so the win picture shows.
        assertEquals(Pair("恭喜中特別獎 1000 萬元！", "發票已新增"), enterAndWait("MN", "11111111", drawn, "1234"))
        assertTrue(visible(R.id.frag_scan_iv_win))
    }

    /** The text of an e-invoice's left QR code (number, 民國 date, random code, amounts, BANs, items). */
    private fun leftCode(number: String, date: Calendar) = number +
        "%03d%02d%02d".format(date.get(Calendar.YEAR) - 1911, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)) +
        "1234" + "00000064" + "00000069" + "00000000" + "12345678" + "A".repeat(24) + ":**********:2:2:1:咖啡:1:60:蛋糕:1:45"

    /** A printed invoice as the camera sees it: its QR codes side by side on white paper. */
    private fun paper(vararg texts: String): Bitmap {
        // Each code is 360 px square, placed side by side after a 20 px margin. Two codes make a
        // 760×400 bitmap, the second starting at x=380.
        val size = 360
        val picture = Bitmap.createBitmap(size * texts.size + 40, size + 40, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.WHITE)
        texts.forEachIndexed { i, text ->
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            for (x in 0 until size) for (y in 0 until size) if (matrix[x, y]) picture.setPixel(20 + i * size + x, 20 + y, Color.BLACK)
        }
        return picture
    }

    @Test
    fun scannedInvoiceIsDecodedPutStoredAndASecondScanSaysItExists() {
        signInCarrier()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<TabLayout>(R.id.tl)!!.getTabAt(1)!!.select()
        waitFor { pageOf<ScanFragment>()?.isShown == true }
        page = pageOf<ScanFragment>()!!
        shadowOf(Looper.getMainLooper()).idle()
        // The left code carries the invoice fields and the right code its items.
        val invoice = paper(leftCode("AB12345678", drawn), "**:咖啡:1:60:蛋糕:1:45")

        // A code that is not an invoice is shown first; the banner awaited next is the invoice's.
        ProcessCameraProvider.show(paper("https://example.com/not-an-invoice"))
        ProcessCameraProvider.show(invoice)
        waitFor { visible(R.id.frag_scan_cl_invoice) }
        // The decoded number and date give the first-prize banner and drawn's date.
        assertEquals("恭喜中頭獎 20 萬元！", text(R.id.frag_scan_tv_msg))
        assertEquals(SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(drawn.time), text(R.id.frag_scan_tv_date))
        assertEquals("發票已新增", text(R.id.frag_scan_tv_invoice))
        assertEquals(listOf("AB12345678" to 4), stored())

        bannersTimeOut()
        // Shown again within 2 s, the same code yields no banner.
        ProcessCameraProvider.show(invoice)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("within 2 s the same code is not put again", !visible(R.id.frag_scan_cl_invoice))
        // After 2 s the code is handled again and answered 發票已存在, with no second row stored.
        Thread.sleep(2000)
        ProcessCameraProvider.show(invoice)
        waitFor { visible(R.id.frag_scan_cl_invoice) }
        assertEquals("發票已存在", text(R.id.frag_scan_tv_invoice))
        assertEquals(listOf("AB12345678" to 4), stored())
    }
}
