/*
 * Drives the main screen's start under Robolectric against BackendServer. Each test first signs a
 * member in by storing a server token, then publishes an openPrizeStatus remote-config value. It
 * then either launches the launcher and polls the fragment under the tag MainActivity, or calls
 * MainViewModel.openApp itself and waits for its coroutines to finish. The preference
 * latest_can_lottery_period records the period the start chose. close clears the published status
 * and stops Koin after each test.
 */
package com.privovio.shaogaoinvoice

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.dialog3.LoginMethod
import app.login3.ConfigUseCase
import app.lottery.ready.LotteryFragment
import app.lottery.reward.RewardNotYetDialog
import app.network.Network
import app.preference.PreferenceStore
import app.unlock.ui.UnlockDialogFragment
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import ui.main.MainViewModel
import zenlerex.ZenleRex
import java.util.UUID

/**
 * The main screen's start, from the launcher on: MainViewModel opens the app at the grow server (the
 * backend stand-in) and reads the member; new mascot styles open the unlock dialog, else remote
 * config's lottery status opens the lottery page of the drawn period or the not-yet message.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun close() {
        // Clears whatever status this test published, so a later test sees only the value it
        // publishes itself.
        publishStatus(null)
        stopKoin()
    }

    /**
     * Resolved once, when the test instance is built, from the Koin graph already running. signIn
     * writes these preferences and the assertions read them.
     */
    private val prefs = GlobalContext.get().get<PreferenceStore>().preferences

    /** A member signed in (the token stored as the login stores it). */
    private fun signIn() {
        BackendServer.startOnce()
        // The token's subject is a fresh random member, so every test runs as a new member with
        // nothing left from earlier tests.
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
        // commit writes at once, unlike apply, so the token is stored before the launcher starts.
        prefs.edit().putString("access_token", token).commit()
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
    }

    private fun publishStatus(json: String?) {
        // Publishing alone is not enough; fetchAndActivate makes the value active before the
        // screen reads it.
        FirebaseRemoteConfig.publish("openPrizeStatus", json)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** The main screen from the launcher, until its start shows a dialog of the given type. */
    private inline fun <reified T> shown(): T {
        // The cast requires the screen the launcher ends on to be a FragmentActivity.
        val activity = StartExampleTest.launchLauncher() as FragmentActivity
        // Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each round
        // so work posted to the main thread runs.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // The return is non-local and leaves shown as soon as the tagged fragment is a T. This
            // works only because shown is inline with a reified T.
            activity.supportFragmentManager.findFragmentByTag("MainActivity")?.let { if (it is T) return it }
            Thread.sleep(20)
        }
        // Reports the fragments that were present, to show what appeared instead.
        throw AssertionError("nothing shown: " + activity.supportFragmentManager.fragments)
    }

    /** MainViewModel as the main screen gets it, after its start has run to the end. */
    private fun started(): MainViewModel {
        val viewModel = GlobalContext.get().get<MainViewModel>()
        viewModel.openApp()
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // The start counts as ended when no child job of viewModelScope is still active.
            if (viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }) return viewModel
            Thread.sleep(20)
        }
        throw AssertionError("the start did not end")
    }

    @Test
    fun drawnPeriodOpensTheLotteryPage() {
        signIn()
        // Status 1 with period 11402 is the drawn case: the lottery page opens and the period is
        // stored.
        publishStatus("""{"period":"11402","status":1,"message":"開獎囉"}""")

        shown<LotteryFragment>()
        assertEquals("11402", prefs.getString("latest_can_lottery_period", null))
    }

    @Test
    fun newStylesOpenTheUnlockDialogBeforeTheLottery() = runBlocking {
        signIn()
        val network = GlobalContext.get().get<Network>()
        // Reaches level 3 through the app's Network: open the app, record a carrier with five
        // invoices on a ten-digit number ("09" plus eight random digits), then complete mission 3.
        network.openApp()
        network.growRecordCarrier(RequestCarrierRecord(StartExampleTest.carrierWithInvoices("09" + (10000000..99999999).random(), 5), "pass1234"))
        network.unlockMission(3)
        publishStatus("""{"period":"11402","status":1,"message":"開獎囉"}""")

        // With new styles pending, the unlock dialog comes first and no lottery period is stored,
        // even though a drawn status is published.
        val unlock = shown<UnlockDialogFragment>()
        assertEquals(listOf(ZenleRex.BANANA02, ZenleRex.BANANA03), unlock.bananaArrayList.map { it.style })
        assertNull(prefs.getString("latest_can_lottery_period", null))
    }

    @Test
    fun notYetDrawnShowsTheStatusMessage() {
        signIn()
        // Status 0 is the not-yet-drawn case; its message text becomes the dialog title.
        publishStatus("""{"period":"11402","status":0,"message":"本期尚未開獎"}""")

        val notYet = shown<RewardNotYetDialog>()
        assertEquals("本期尚未開獎", notYet.requireView().findViewById<TextView>(R.id.dialog_lottery_tv_title)!!.text.toString())
    }

    @Test
    fun nothingIsPublishedForACompletedPeriodABrokenStatusOrARefusedOpen() {
        signIn()
        publishStatus("""{"period":"11402","status":1,"message":"開獎囉"}""")
        // The flag key is the period followed by _lottery_is_complete. Setting it for 11402 leaves
        // openPrizeStatus null even for a drawn status.
        prefs.edit().putBoolean("11402_lottery_is_complete", true).commit()
        assertNull(started().openPrizeStatus.value)
        assertNull(prefs.getString("latest_can_lottery_period", null))

        // A truncated JSON and an empty string both leave openPrizeStatus null.
        for (broken in listOf("{\"period\": 11402, \"status\": ", "")) {
            publishStatus(broken)
            assertNull(started().openPrizeStatus.value)
        }

        publishStatus("""{"period":"11404","status":1,"message":"開獎囉"}""")
        // Without the access token the open is refused, so neither openPrizeStatus nor levels gets
        // a value, even for the new drawn period 11404.
        prefs.edit().remove("access_token").commit()
        val refused = started()
        assertNull(refused.openPrizeStatus.value)
        assertNull(refused.levels.value)
    }
}
