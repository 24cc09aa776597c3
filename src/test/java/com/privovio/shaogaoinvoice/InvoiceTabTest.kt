/*
 * Runs the invoice tab against the BackendServer. invoiceTab creates a carrier account for a
 * random mobile number, registers the carrier and puts invoices dated now. It then mints a member
 * token, saves the login info and selects the invoice item, returning the activity and its
 * InvoiceFragment. Tests drive the month buttons, the list and the dialogs, using until to idle
 * the main looper until viewModel.invoices reaches an expected size. Admin switches for the verify
 * code, the busy platform and the invoice outage change the server's answers between steps; the
 * busy and outage tests reset their switch in finally, since startOnce keeps a single server for
 * the run.
 */
package com.privovio.shaogaoinvoice

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog3.LoginMethod
import app.invoice.UserPreferences
import app.invoice.ui.InvoiceFragment
import app.login3.ConfigUseCase
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import com.privovio.shaogaoinvoice.ui.main.invoice.win.WinActivity
import com.privovio.shaogaoinvoice.ui.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * The invoice tab from the launcher on: a member's main screen, its invoice item of the bottom
 * navigation, this month's cloud invoices of the member's carrier from the backend stand-in, the month
 * switch, the win list, and the platform's statuses (77: the carrier's verify code changed; 99: busy).
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceTabTest {
    /**
     * Stopped after each test so the next test's Application can start Koin again.
     */
    @After
    fun close() = stopKoin()

    /**
     * Up to 300 rounds of idling the main looper and sleeping 20 ms, about six seconds of sleep in
     * all. It returns early once done holds, and quietly at the end, leaving any failure to the
     * assertion that follows.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    /**
     * JUnit builds a new instance for each test, so every test gets its own random mobile number
     * and carrier account.
     */
    private val mobile = "09" + (10000000..99999999).random()

    /** A member whose carrier (recorded at the stand-in) holds two invoices this month, on the invoice tab. */
    private fun invoiceTab(count: Int = 2): Pair<MainActivity, InvoiceFragment> {
        BackendServer.startOnce()
        // The admin call returns the new account's barcode, which the carrier registration and
        // every invoice below use.
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        BackendServer.admin("POST", "invoice/api/v1/Carrier", mapOf("barcode" to barcode, "verifyCode" to "pass1234"))
        // createdAt is in epoch seconds, so the invoices fall in the current month the tab opens
        // on.
        val now = System.currentTimeMillis() / 1000
        // Two fixed numbers plus count − 2 generated ones: count 23 adds EF10000001 through
        // EF10000021, and the default of 2 makes the range 1..0 empty.
        for (number in listOf("AB12345678", "CD87654321") + (1..count - 2).map { "EF" + (10000000 + it) }) {
            BackendServer.admin("PUT", "invoice/api/v1/Invoice", mapOf("barcode" to barcode, "number" to number, "createdAt" to now))
        }
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, mobile, "pass1234", "")
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
        val activity = StartExampleTest.launchLauncher() as MainActivity
        // Selecting the item puts the fragment tagged "InvoiceFragment" in place once the looper
        // idles.
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_invoice
        ShadowLooper.idleMainLooper()
        return activity to activity.supportFragmentManager.findFragmentByTag("InvoiceFragment") as InvoiceFragment
    }

    private fun InvoiceFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theTabShowsThisMonthsInvoicesSwitchesMonthsAndOpensTheWinList() {
        val (activity, tab) = invoiceTab()
        // The header reads the year, then the month plus one, since Calendar months start at 0; a
        // zero-based month of 2 shows as 3月.
        val now = Calendar.getInstance(Locale.TAIWAN)
        val thisMonth = "${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月"
        until { tab.viewModel.invoices.value?.size == 2 }
        assertEquals(thisMonth, tab.text(R.id.frag_invoice_tv_year_and_month))
        assertEquals(2, tab.viewModel.invoices.value!!.size)

        // a tapped invoice opens its header dialog
        val list = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.frag_invoice_rv)!!
        // An exact 1080×1920 measure and layout make the first view holder exist so it can be
        // tapped.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // The header dialog opens in the tab's child fragment manager under InvoiceFragment.TAG.
        // dismissNow removes it at once, before the month steps below.
        assertTrue(tab.childFragmentManager.findFragmentByTag(InvoiceFragment.TAG) is header.HeaderDetailDialogFragment)
        (tab.childFragmentManager.findFragmentByTag(InvoiceFragment.TAG) as androidx.fragment.app.DialogFragment).dismissNow()

        // next month stops at this one; the previous month has none
        tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_btn_right)!!.performClick()
        // The right button stops at the current month, so the header stays unchanged.
        assertEquals(thisMonth, tab.text(R.id.frag_invoice_tv_year_and_month))
        tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_btn_left)!!.performClick()
        // add rolls the year back as well, so in January the expected header is December of the
        // year before.
        now.add(Calendar.MONTH, -1)
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", tab.text(R.id.frag_invoice_tv_year_and_month))
        until { tab.viewModel.invoices.value?.isEmpty() == true }
        assertTrue(tab.viewModel.invoices.value!!.isEmpty())

        // The draggable image starts WinActivity.
        tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_iv_draggable)!!.performClick()
        assertEquals(WinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aChangedVerifyCodeAsksToLogInAgainAndLogsOut() {
        val (activity, tab) = invoiceTab()
        until { tab.viewModel.invoices.value?.size == 2 }
        // A new password at the server makes the stored verify code stale, so the next fetch, for
        // the previous month, is answered with the changed-code status.
        BackendServer.admin("PUT", "stand-in/carrier-verify-code", mapOf("mobile" to mobile, "password" to "changed99"))
        tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_btn_left)!!.performClick()
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.password_invalid_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button logs out and starts StartActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(StartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBusyPlatformShowsTheBusyNotice() {
        BackendServer.startOnce()
        // Set before invoiceTab so the tab's first fetch already meets the busy platform; the
        // finally block turns it off again because the server outlives this test.
        BackendServer.admin("PUT", "stand-in/platform-busy", mapOf("busy" to true))
        try {
            val (activity, tab) = invoiceTab()
            until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.mof_busy_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

            // "not today" ticked: the next answer of the busy platform shows no notice
            fun android.view.View.checkBox(): android.widget.CheckBox? = this as? android.widget.CheckBox
                ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).checkBox() } }
            // The local checkBox walks the decor view depth first and returns the first CheckBox
            // it finds, which is ticked here.
            dialog.window!!.decorView.checkBox()!!.isChecked = true
            // The dialog is dismissed with the box ticked, and the steps below check that the next
            // busy answer brings no new notice.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(!dialog.isShowing)
            tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_btn_left)!!.performClick()
            // There is no state to poll for, so a fixed 50 rounds of about 20 ms give the previous
            // month's fetch time to answer. The latest dialog still being this one means no new
            // notice appeared.
            repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } // the previous month's answer
            assertTrue(ShadowDialog.getLatestDialog() === dialog)
        } finally {
            BackendServer.admin("PUT", "stand-in/platform-busy", mapOf("busy" to false))
        }
    }

    @Test
    fun withTheInvoiceServiceDownTheMonthComesFromTheLocalStore() {
        val (_, tab) = invoiceTab()
        until { tab.viewModel.invoices.value?.size == 2 } // fetched, and stored in Room
        // With the invoice service down, month changes are answered from what the first fetch
        // stored locally.
        BackendServer.admin("PUT", "stand-in/invoice-outage", mapOf("down" to true))
        try {
            tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_btn_left)!!.performClick()
            // Nothing is stored for the previous month, so the list empties; going back to this
            // month restores the two fixed invoices from the store.
            until { tab.viewModel.invoices.value?.isEmpty() == true }
            tab.requireView().findViewById<android.view.View>(R.id.frag_invoice_btn_right)!!.performClick()
            until { tab.viewModel.invoices.value?.size == 2 }
            assertEquals(setOf("AB12345678", "CD87654321"), tab.viewModel.invoices.value!!.map { it.number }.toSet())
        } finally {
            BackendServer.admin("PUT", "stand-in/invoice-outage", mapOf("down" to false))
        }
    }

    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPage() {
        val (_, tab) = invoiceTab(count = 23)
        // The first fetch fills one page of 20 of the 23 invoices.
        until { tab.viewModel.invoices.value?.size == 20 } // a page holds 20
        val list = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.frag_invoice_rv)!!
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A scroll far past the content lands at the end of the list, which canScrollVertically(1)
        // confirms.
        list.scrollBy(0, 1_000_000)
        assertTrue(!list.canScrollVertically(1))
        // the list comes to rest at its end (RecyclerView tells its scroll listeners)
        androidx.recyclerview.widget.RecyclerView::class.java.getDeclaredMethod("dispatchOnScrollStateChanged", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(list, androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE)
        // scrollBy reports no change of scroll state, so the reflective call above sends IDLE by
        // hand. The next page then adds the last 3 invoices, for 23 in all.
        until { tab.viewModel.invoices.value?.size == 23 }
        assertEquals(23, tab.viewModel.invoices.value!!.size)
    }
}
