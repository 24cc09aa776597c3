/*
 * Launches the main screen for a freshly minted member and checks the home tab. launch saves the
 * login info with a given barcode, optionally records the carrier at the grow server, and starts
 * the launcher. levelMessage polls until the level text is filled. Only then do the tests read the
 * progress bar, the barcode views, the mascot phrases and the share intent.
 */
package com.privovio.shaogaoinvoice

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog3.LoginMethod
import app.home.HomeFragment
import app.invoice.UserPreferences
import app.login3.ConfigUseCase
import app.network.Network
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import zenlerex.ZenleRex
import java.util.UUID

/**
 * The home tab, from the launcher on: the main screen opens on it; it shows the member's carrier
 * barcode and, from the grow server's user info (the backend stand-in), the level progress and the
 * invoices still needed for the next mascot style; a tap on the mascot moves to its next phrase; its
 * share button opens the system share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /**
     * Stopped after each test so the next test's Application can start Koin again.
     */
    @After
    fun close() = stopKoin()

    /** The main screen from the launcher for a member signed in with the given carrier barcode (recorded at the grow server if [grow]). */
    private fun launch(barcode: String, grow: Boolean = false): FragmentActivity {
        // startOnce keeps one server for the whole run, while each launch mints its own member
        // token.
        BackendServer.startOnce()
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, "0912345678", "pass1234", "")
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
        // A carrier gets a level from its invoices only if it is recorded here. Without it, the
        // first test sees 5 invoices still needed and a bar at 0.
        if (grow) runBlocking { GlobalContext.get().get<Network>().growRecordCarrier(RequestCarrierRecord(barcode, "pass1234")) }
        return StartExampleTest.launchLauncher() as FragmentActivity
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms, until the level message is
     * non-empty. At timeout it returns whatever text is there, empty included.
     */
    private fun FragmentActivity.levelMessage(): String {
        val message = { findViewById<TextView>(R.id.frag_home_tv_lv_up_msg)?.text?.toString().orEmpty() }
        val end = System.currentTimeMillis() + 10_000
        while (message().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return message()
    }

    @Test
    fun homeTabShowsTheBarcodeTheLevelAndThePhrases() {
        // A barcode with a slash, a plus and a dot shows unchanged in the text view and still
        // renders into a bitmap.
        val activity = launch("/AB+C.12")
        val message = activity.levelMessage()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertEquals("再 5 張發票就能變身為 囂之幼幼班\n趕緊去刷吧！", message)
        assertEquals(0, activity.findViewById<ProgressBar>(R.id.frag_home_pb)!!.progress)
        assertEquals("/AB+C.12", activity.findViewById<TextView>(R.id.frag_home_tv_barcode)!!.text.toString())
        assertTrue(activity.findViewById<ImageView>(R.id.frag_home_iv_barcode)!!.drawable is BitmapDrawable)
        assertEquals("囂之誕生", activity.findViewById<TextView>(R.id.frag_home_tv_my_carrier)!!.text.toString())

        val say = activity.findViewById<TextView>(R.id.frag_home_tv_banana_say)!!
        assertEquals("餓了餓了我要吃發票(ºωº)", say.text.toString())
        // The mascot image and the phrase text each move the mascot to its next phrase, one phrase
        // per tap.
        activity.findViewById<View>(R.id.frag_home_iv_banana)!!.performClick()
        assertEquals("阿姆阿姆～我要吃發票！", say.text.toString())
        say.performClick()
        assertEquals("想要出去玩～哇～啊啊啊～", say.text.toString())

        activity.findViewById<View>(R.id.frag_home_btn_share)!!.performClick()
        // The share button starts a chooser that wraps an intent whose EXTRA_TEXT is
        // share_message.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(activity.getString(R.string.share_message), share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aStyleSetAsHomeStaysAndTheInvoicesToTheNextLevelNeverGoNegative() {
        // 22 invoices: level 7 (20 invoices), before the mission level 8 (25, as many as level 9)
        val barcode = StartExampleTest.carrierWithInvoices("09" + (10000000..99999999).random(), 22)
        val preferences = GlobalContext.get().get<UserPreferences>()
        // Set before the launch, so the last check shows that loading the home tab kept BANANA06
        // as the stored style.
        preferences.setZenleRex(ZenleRex.BANANA06)
        val activity = launch(barcode, grow = true)
        assertEquals("再 3 張發票就能變身為 囂搞好羨慕\n趕緊去刷吧！", activity.levelMessage())
        // 22 invoices are 2 of the 5 between level 7 (20) and 25, which is the 40 percent on the
        // bar, and 25 − 22 gives the 3 in the message.
        assertEquals(40, activity.findViewById<ProgressBar>(R.id.frag_home_pb)!!.progress)
        assertEquals(ZenleRex.BANANA06, preferences.getZenleRex())
    }

    @Test
    fun theLastLevelShowsAFullBar() {
        // 70 invoices: level 20, the last style
        val barcode = StartExampleTest.carrierWithInvoices("09" + (10000000..99999999).random(), 70)
        val activity = launch(barcode, grow = true)
        assertEquals("發票量滿載，放輕鬆！\n小蕉本蕉變身成功！", activity.levelMessage())
        // At the last level the bar is full, at 100.
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.frag_home_pb)!!.progress)
    }

    @Test
    fun aMemberWithoutACarrierSeesTheHomeTabWithNoBarcode() {
        // An empty barcode leaves the barcode text empty and no drawable in the barcode image.
        val activity = launch("")
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertEquals("", activity.findViewById<TextView>(R.id.frag_home_tv_barcode)!!.text.toString())
        assertNull(activity.findViewById<ImageView>(R.id.frag_home_iv_barcode)!!.drawable)
    }
}
