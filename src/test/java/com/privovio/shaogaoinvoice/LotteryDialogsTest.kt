package com.privovio.shaogaoinvoice

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.lottery.result.LotteryResultDialog
import app.lottery.reward.LotteryRewardDialog
import app.lottery.reward.RewardNotYetDialog
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo
import header.CloudInvoiceHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The lottery dialogs as MainActivity shows them (tag "MainActivity", the arguments the ready page
 * and the status observer put), on the launcher's activity.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryDialogsTest {

    @After
    fun close() = stopKoin()

    /**
     * JUnit builds a new instance for each test, so each test launches its own launcher activity.
     */
    private val activity = StartExampleTest.launchLauncher() as FragmentActivity

    /**
     * Idles so the dialog's view is created, then returns it. requireView throws if the dialog
     * never showed.
     */
    private fun show(dialog: DialogFragment): View {
        dialog.show(activity.supportFragmentManager, "MainActivity")
        ShadowLooper.idleMainLooper()
        return dialog.requireView()
    }

    /**
     * Texts in the order collectTexts walks the view tree, which is why the tests compare the
     * leading entries.
     */
    private fun texts(view: View) = mutableListOf<String>().also { StartExampleTest.collectTexts(view, it) }

    /**
     * Every field is fixed except the invoice number, prize name and amount that the rows display.
     */
    private fun prized(number: String, name: String, amount: Int) = CloudInvoiceHeader.fromResponse(
        ResponseInvoiceHeader(4, ResponsePrizeInfo(2024, 3, 6, 6, name, amount), number, "120", "3J0002", 1710000000L, null, "12345678", false, emptyList())
    )

    @Test
    fun prizeDialogListsThePrizedInvoicesAndSharesToLine() {
        val view = show(LotteryRewardDialog().apply {
            arguments = bundleOf("ARG_PERIOD" to "2024年 3-4 月", "ARG_COUNT" to 7,
                "ARG_HEADER_ARRAY" to arrayListOf(prized("AB12345678", "六獎", 200), prized("CD87654321", "頭獎", 200000)))
        })

        assertEquals(listOf("恭喜！2024年 3-4 月 核對的 7 張發票中有 2 張中獎", "AB12345678　六獎　200 元", "CD87654321　頭獎　200000 元"),
            texts(view).take(3))
        view.findViewById<View>(R.id.dialog_lottery_btn_line)!!.performClick()
        val line = shadowOf(activity.application).nextStartedActivity
        assertEquals("line://msg/text/" + activity.getString(R.string.share_message), line.dataString)
        view.findViewById<View>(R.id.dialog_lottery_btn_share)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.application).nextStartedActivity.action)
        view.findViewById<View>(R.id.dialog_lottery_btn_close)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Closing removes the dialog, so nothing is left under its tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag("MainActivity"))
    }

    @Test
    fun noPrizeDialogShowsTheCountAndClosesOnATapOutside() {
        val view = show(LotteryResultDialog().apply { arguments = bundleOf("ARG_PERIOD" to "2024年 3-4 月", "ARG_COUNT" to 0) })

        assertEquals(listOf("2024年 3-4 月 核對了 0 張發票", "這期沒有中獎，下期再接再厲！"), texts(view).take(2))
        // The no-prize dialog offers no share text.
        assertFalse(texts(view).contains(activity.getString(R.string.lottery_share_app)))
        // A tap on the dialog's root view counts as a tap outside and closes it.
        view.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MainActivity"))
    }

    @Test
    fun notYetDialogShowsTheStatusMessage() {
        val view = show(RewardNotYetDialog().apply { arguments = bundleOf("ARG_MSG" to "本期尚未開獎，25 日見！") })

        // Blank views are dropped, leaving the message and the close label.
        assertEquals(listOf("本期尚未開獎，25 日見！", "關閉"), texts(view).filter { it != "" })
    }
}
