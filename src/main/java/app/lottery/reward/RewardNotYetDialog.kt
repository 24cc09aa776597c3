package app.lottery.reward

import android.view.View
import app.lottery.LotteryDialog
import com.privovio.shaogaoinvoice.R

/**
 * Shown while the period's numbers are not drawn yet: the message of the lottery status (ARG_MSG).
 */
class RewardNotYetDialog : LotteryDialog() {

    companion object {
        const val ARG_MSG = "ARG_MSG"
    }

    override fun bind(view: View) {
        title.text = requireArguments().getString(ARG_MSG)
        view.findViewById<View>(R.id.dialog_lottery_btn_line)!!.visibility = View.GONE
        view.findViewById<View>(R.id.dialog_lottery_btn_share)!!.visibility = View.GONE
    }
}
