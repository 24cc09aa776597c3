/*
 * Fills the shared lottery frame with a title and one row per prized invoice. The title gives the
 * period, the count of invoices checked and the number of prizes.
 */
package app.lottery.reward

import android.view.View
import app.lottery.LotteryDialog
import com.privovio.shaogaoinvoice.R
import header.CloudInvoiceHeader

/**
 * The prize dialog: the period's prized invoices (ARG_HEADER_ARRAY) out of ARG_COUNT counted.
 */
class LotteryRewardDialog : LotteryDialog() {

    companion object {
        const val ARG_PERIOD = "ARG_PERIOD"
        const val ARG_COUNT = "ARG_COUNT"
        const val ARG_HEADER_ARRAY = "ARG_HEADER_ARRAY"
    }

    override fun bind(view: View) {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val headers = args.getParcelableArrayList<CloudInvoiceHeader>(ARG_HEADER_ARRAY).orEmpty()
        title.text = getString(R.string.lottery_reward_title, args.getString(ARG_PERIOD), args.getInt(ARG_COUNT), headers.size)
        headers.forEach {
            // An invoice without prize info shows an empty prize name and "-" as its amount.
            addRow(getString(R.string.lottery_reward_row, it.number, it.prizeInfo?.prizeTypeName ?: "", it.prizeInfo?.prizeAmount?.toString() ?: "-"))
        }
    }
}
