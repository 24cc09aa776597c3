// The view model comes from the app's own definition (CartViewModelDefinition), loaded beside the
// Application's graph until the feature module is started there.
package com.privovio.shaogaoinvoice

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.findInvoiceWithDetailsByYearAndMonth
import app.login3.ConfigUseCase
import app.lottery.ready.LotteryFragment
import app.lottery.ready.LotteryViewModel
import app.lottery.reward.LotteryRewardDialog
import app.network.*
import app.preference.PreferenceStore
import com.google.gson.Gson
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LotteryReadyTest {
    /**
     * Clears the Koin context, including the module loaded in the test, before the next test
     * starts its own.
     */
    @After
    fun close() = stopKoin()

    private val activity = StartExampleTest.launchLauncher() as FragmentActivity
    /**
     * Builds a Retrofit client for one API interface, with the base URL taken from the given
     * string resource.
     */
    private fun <T> service(url: Int, type: Class<T>) = Retrofit.Builder().baseUrl(activity.getString(url))
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)
    private val network: Network = NetworkImpl(Gson(), service(R.string.money_api_url, MoneyApi::class.java),
        service(R.string.x_lab_grow_server_url, GrowApi::class.java), service(R.string.x_lab_image_server_url, ImageApi::class.java),
        service(R.string.x_lab_invoice_server_url, InvoiceCarrierApi::class.java))

    @Test
    fun readyPageCountsThenOpensThePrizeDialog() = runBlocking {
        val mobile = "09" + (10000000..99999999).random()
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        // Binds the new carrier on the server so invoices can be stored under its barcode.
        network.invoiceRecordCarrier(RequestCarrierRecord(barcode, "pass1234"))
        // 62 days back in Taipei time gives the year and month of the period under test.
        val d = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).apply { add(Calendar.DAY_OF_MONTH, -62) }
        // m1 is the odd first month of that month's two-month period; for example, April gives 3
        // and March stays 3.
        val y = d.get(Calendar.YEAR); val m1 = (d.get(Calendar.MONTH) + 1).let { if (it % 2 == 0) it - 1 else it }
        BackendServer.admin("PUT", "stand-in/winning-numbers", mapOf("year" to y, "month" to m1, "special" to "11111111", "grand" to "22222222", "first" to listOf("12345678", "87654321", "55555555")))
        // Calendar months start at zero, so m1 - 1 is month m1, and the time is its 10th at noon.
        val date = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).apply { clear(); set(y, m1 - 1, 10, 12, 0) }
        // Three invoices in the first month. AB12345678 ends in the first-prize number 12345678.
        for (number in listOf("AB12345678", "CD00000001", "EF00000002")) network.putEInvoice(RequestEInvoice.toThis(barcode, number, 0, "", "", date.timeInMillis / 1000, true))
        // Month index m1 is the period's second month, so GH87654321, which matches 87654321,
        // brings the total to four invoices.
        date.set(y, m1, 10)
        network.putEInvoice(RequestEInvoice.toThis(barcode, "GH87654321", 0, "", "", date.timeInMillis / 1000, true))
        val prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE)
        // The period key is the year minus 1911 followed by the second month, so 2024 March–April
        // gives 11304.
        prefs.edit().putString("barcode", barcode).putString("latest_can_lottery_period", "%03d%02d".format(y - 1911, m1 + 1)).commit()
        val database = Room.databaseBuilder(activity, InvoiceDatabase::class.java, "invoice.db").build()
        val repository = InvoiceRepository(database.invoiceDao())
        val user = UserPreferences(ConfigUseCase(activity), PreferenceStore(prefs), activity)
        // Supplies the fragment's view model built from this test's database, preferences and
        // client.
        loadKoinModules(module { viewModel { LotteryViewModel(user, InvoiceRemoteDataSource(network, PreferenceStore(prefs)), repository) } })

        LotteryFragment().show(activity.supportFragmentManager, "MainActivity")
        var label = ""
        // Keeps the last non-empty label, so the count text survives after the dialog moves on.
        // return@repeat ends only the current round, not the loop.
        repeat(300) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
            (activity.supportFragmentManager.findFragmentByTag("MainActivity") as? LotteryFragment)?.binding?.label?.text?.toString()?.let { if (it.isNotEmpty()) label = it }
            if (activity.supportFragmentManager.findFragmentByTag(LotteryFragment.TAG) != null) return@repeat
        }
        ShadowLooper.idleMainLooper()
        assertEquals("%d年 %d-%d 月\n已為你核對 4 張發票，開獎結果即將揭曉…".format(y, m1, m1 + 1), label)
        // Advances the main looper's clock four seconds, so tasks delayed up to that long run and
        // the reward dialog can appear.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        val reward = activity.supportFragmentManager.findFragmentByTag(LotteryFragment.TAG)
        val texts = mutableListOf<String>(); StartExampleTest.collectTexts((reward as LotteryRewardDialog).requireView(), texts)
        assertEquals("恭喜！%d年 %d-%d 月 核對的 4 張發票中有 2 張中獎".format(y, m1, m1 + 1), texts[0])
        // Only the first month's invoices are read, so only AB12345678 is listed, with prize
        // status 4.
        assertEquals(listOf("AB12345678:4"), repository.findInvoiceWithDetailsByYearAndMonth(y, m1).map { it.invoice.number + ":" + it.invoice.prizeStatus })
        // The period's completion flag must be stored once the check has finished.
        assertTrue(prefs.getBoolean("%03d%02d_lottery_is_complete".format(y - 1911, m1 + 1), false))
    }
}
