package app.lottery.result

import android.os.Bundle
import android.view.View
import app.lottery.LotteryDialog
import com.privovio.shaogaoinvoice.R
import tracking.Tracker

/**
 * The no-prize dialog: ARG_COUNT invoices of ARG_PERIOD counted, none prized; a tap outside the
 * card closes it too.
 */
class LotteryResultDialog : LotteryDialog() {

    companion object {
        const val ARG_PERIOD = "ARG_PERIOD"
        const val ARG_COUNT = "ARG_COUNT"
    }

    override fun bind(view: View) {
        title.text = getString(R.string.lottery_result_title, requireArguments().getString(ARG_PERIOD), requireArguments().getInt(ARG_COUNT))
        addRow(getString(R.string.lottery_result_no_prize))
        view.findViewById<View>(R.id.dialog_lottery_btn_share)!!.visibility = View.GONE
        view.setOnClickListener { dismiss() }
    }

    override fun close() {
        Tracker.holder.getTracker().firebaseAnalytics?.logEvent("reward_result_close", Bundle())
        dismiss()
    }
}
