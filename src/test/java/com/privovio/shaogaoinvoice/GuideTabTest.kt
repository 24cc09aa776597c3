/*
 * Drives the guide tab end to end under Robolectric against the BackendServer. guideTab mints a
 * member token, saves the login info, records a carrier holding a chosen number of invoices at the
 * grow server, launches the launcher and switches to the guide tab, then waits until the style
 * list fills or an alert shows. openStyle lays out the style list, taps a card and fetches the
 * dialog from GrowthFragment's child fragment manager. Tests tap the dialog's buttons, then check
 * the stored home style, the started intents or the member's level read back through the Koin
 * NetworkHolder.
 */
package com.privovio.shaogaoinvoice

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.banana.ui.GrowthFragment
import app.dialog3.LoginMethod
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import app.network.GrowApi
import app.network.ImageApi
import app.network.InvoiceCarrierApi
import app.network.MoneyApi
import app.network.NetworkImpl
import app.login3.ConfigUseCase
import app.rating.RatingDialogFragment
import banana.ZenleRexDialogFragment
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import zenlerex.ZenleRex
import java.util.UUID

/**
 * The guide tab from the launcher on: the growth stages and styles from the member's level at the
 * grow server (the backend stand-in); a tapped card opens the style dialog, which sets the home style
 * or runs the style's unlock mission (sharing, or the rating dialog); a refused load offers logout.
 */
@RunWith(RobolectricTestRunner::class)
class GuideTabTest {

    /**
     * Stopping Koin after each test lets the next test's Application start a fresh graph;
     * startKoin on a context that is still running throws.
     */
    @After
    fun close() = stopKoin()

    /**
     * Looked up from Koin on every access, so after a test loads a replacement NetworkHolder this
     * getter returns the replacement.
     */
    private val network get() = GlobalContext.get().get<NetworkHolder>().networkInterface

    /** The main screen for a member whose carrier holds the given invoices (the level they reach), on the guide tab. */
    private fun guideTab(invoices: Int, token: String? = null): FragmentActivity {
        // A fresh random barcode per call ("09" plus eight digits) keeps the carriers of different
        // tests apart. The invoice count sets the level: in the tests below, 20 invoices give
        // level 7 and 15 give level 5.
        val barcode = StartExampleTest.carrierWithInvoices("09" + (10000000..99999999).random(), invoices)
        // A new random member subject gives every test its own member, so a level raised by one
        // test's mission never carries into another test.
        val member = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(member, barcode, "0912345678", "pass1234", "")
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
        // The app-open and carrier record calls run before the launch, so the grow server already
        // knows this carrier when the guide tab loads.
        runBlocking {
            network.openApp()
            network.growRecordCarrier(RequestCarrierRecord(barcode, "pass1234"))
        }
        // The login info is replaced only after the grow calls, so setup runs with the minted
        // token and only the screen's own load sees the given one; the token "expired" is how the
        // refused-load test gets its alert.
        if (token != null) GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, "0912345678", "pass1234", "")
        val activity = StartExampleTest.launchLauncher() as FragmentActivity
        activity.findViewById<NavigationBarView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navigation_guide
        // Either outcome ends the wait: the alert of a refused load, or a style list with at least
        // one item.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog || (activity.findViewById<RecyclerView>(R.id.frag_growth_rv_style)?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms between checks; on
     * timeout it returns quietly, and the caller's assertions then report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Taps the style card at [position] and returns the style dialog it opens. */
    private fun openStyle(activity: FragmentActivity, position: Int): ZenleRexDialogFragment {
        val list = activity.findViewById<RecyclerView>(R.id.frag_growth_rv_style)!!
        // A RecyclerView binds no view holders until it has been measured and laid out; without
        // these two calls findViewHolderForAdapterPosition returns null. The 5000-pixel height
        // leaves room for the first cards.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.vh_style_stage_content_cv)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The style dialog lives in GrowthFragment's child fragment manager under DIALOG_TAG, not
        // in the activity's manager.
        val guide = activity.supportFragmentManager.findFragmentById(R.id.container) as GrowthFragment
        return guide.childFragmentManager.findFragmentByTag(GrowthFragment.DIALOG_TAG) as ZenleRexDialogFragment
    }

    @Test
    fun guideTabListsTheStagesAndStylesAndSetsAnUnlockedStyleAsHome() {
        val activity = guideTab(20) // level 7
        // At level 7 the tab shows five growth stages and fifteen styles, and position 1 of the
        // style list is BANANA07.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.frag_growth_rv_growth)!!.adapter!!.itemCount)
        assertEquals(15, activity.findViewById<RecyclerView>(R.id.frag_growth_rv_style)!!.adapter!!.itemCount)

        val dialog = openStyle(activity, 1)
        assertEquals(ZenleRex.BANANA07, dialog.zenleRexModel.style)
        // The home button stores the style in UserPreferences and closes the dialog, which the two
        // checks below confirm.
        dialog.requireView().findViewById<View>(R.id.dialog_frag_change_banana_style_btn)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(ZenleRex.BANANA07, GlobalContext.get().get<UserPreferences>().getZenleRex())
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun theNextStylesShareMissionSharesTheAppAndUnlocksItAtTheServer() {
        val activity = guideTab(20) // level 7
        val dialog = openStyle(activity, 2)
        assertEquals(ZenleRex.BANANA08, dialog.zenleRexModel.style)
        // the locked style's home button shows, disabled, that it is locked
        val home = dialog.requireView().findViewById<android.widget.TextView>(R.id.dialog_frag_change_banana_style_btn)!!
        assertTrue(home.visibility == View.VISIBLE && !home.isEnabled && home.text == activity.getString(R.string.locked))
        dialog.requireView().findViewById<View>(R.id.dialog_frag_change_banana_style_btn_share)!!.performClick()
        // Waiting for the dismissal lets the mission's asynchronous work finish before the chooser
        // and level checks.
        waitFor { !dialog.isAdded }

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        assertTrue(!dialog.isAdded)
        // The level read back from the grow server goes from 7 to 8.
        assertEquals(8, runBlocking { network.getUserInfo().body()!!.level })
    }

    @Test
    fun aShareMissionWithTheServerOutOfReachFailsWithoutACrash() {
        val activity = guideTab(20) // level 7
        // Nothing listens on port 1 of localhost, so every call through these Retrofit services
        // fails to connect.
        fun <T> unreachable(type: Class<T>) = Retrofit.Builder().baseUrl("http://localhost:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(type)
        // Loaded after guideTab, so the tab has already filled from the real server and only the
        // share mission meets the unreachable APIs.
        loadKoinModules(module { single { NetworkHolder(NetworkImpl(Gson(), unreachable(MoneyApi::class.java),
            unreachable(GrowApi::class.java), unreachable(ImageApi::class.java), unreachable(InvoiceCarrierApi::class.java))) } })
        val dialog = openStyle(activity, 2)
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null // what would end the app on a device
        // An exception that escapes to this thread is recorded here instead of ending the run. The
        // finally block restores the previous handler for the tests that follow.
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            dialog.requireView().findViewById<View>(R.id.dialog_frag_change_banana_style_btn_share)!!.performClick()
            // Ends on the dismissal or on a recorded crash, whichever comes first.
            waitFor { !dialog.isAdded || crash != null }
        } finally { thread.uncaughtExceptionHandler = handler }

        assertNull(crash)
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun theRatingMissionOpensTheRatingDialogWhoseLikeUnlocksTheStyle() {
        // At level 5 the first style card is BANANA06, whose mission opens the rating dialog
        // instead of sharing.
        val activity = guideTab(15) // level 5
        val dialog = openStyle(activity, 0)
        assertEquals(ZenleRex.BANANA06, dialog.zenleRexModel.style)
        dialog.requireView().findViewById<View>(R.id.dialog_frag_change_banana_style_btn_share)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The rating dialog is added to the style dialog's parent manager under
        // ZenleRexDialogFragment.TAG.
        val rating = dialog.parentFragmentManager.findFragmentByTag(ZenleRexDialogFragment.TAG) as RatingDialogFragment
        rating.requireView().findViewById<View>(R.id.btn_i_like)!!.performClick()
        waitFor { !rating.isAdded }

        // The like button opens the store page through a market URI for this package, and the
        // level at the server goes from 5 to 6.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity.application).nextStartedActivity.dataString)
        assertEquals(6, runBlocking { network.getUserInfo().body()!!.level })
    }

    @Test
    fun aRefusedLoadOffersLogoutWhichClearsTheMemberAndRestarts() {
        // With zero invoices and the token "expired", the server refuses the load, so guideTab's
        // wait ends on the alert.
        val activity = guideTab(0, token = "expired")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.server_error_msg), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button logs out: the next activity is StartActivity, and the stored barcode
        // is cleared to empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("com.privovio.shaogaoinvoice.ui.start.StartActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", GlobalContext.get().get<UserPreferences>().getBarcode())
    }
}
