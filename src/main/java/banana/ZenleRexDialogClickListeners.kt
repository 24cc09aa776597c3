package banana

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.rating.RatingDialogFragment
import app.tracking.event.CharacterMissionUnlockEvent
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.widget.CarrierWidget
import com.privovio.shaogaoinvoice.ui.widget.LargeHorizontalCarrierWidget
import com.privovio.shaogaoinvoice.ui.widget.LargeVerticalCarrierWidget
import events.StyleUseEvent
import tracking.Tracker
import ui.ChangeZenleRexDialogBinding
import zenlerex.ZenleRex

/*
 * The style dialog's own kinds of three R8-merged listeners that stay out with other screens' branches:
 * app.ui.verify.ButtonActionClickListener kind 1, MenuActionClickListener kind 3 and
 * SettingsItemClickListener kind 3.
 */

/** The system share sheet with the share message. */
private fun shareApp(context: Context) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message))
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Tapping the mascot plays its animation again: the merged listener calls a made-up `styleCarousel.next()`, but
 * the dialog shows one style and its binding has no carousel, only the mascot's Lottie view.
 */
class NextStyleClickListener(private val binding: ChangeZenleRexDialogBinding) : View.OnClickListener {
    override fun onClick(view: View) = binding.ivBanana.playAnimation()
}

/** Stores the shown style as the home style, refreshes the large carrier widgets and closes the dialog. */
class SetHomeStyleClickListener(private val fragment: ZenleRexDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        Tracker.holder.getTracker().track(StyleUseEvent("identification", 0))
        fragment.viewModel.userUseCase.setZenleRex(fragment.zenleRexModel.style)
        val context = fragment.requireContext()
        CarrierWidget.update(context, LargeHorizontalCarrierWidget::class.java)
        CarrierWidget.update(context, LargeVerticalCarrierWidget::class.java)
        fragment.dismiss()
    }
}

/**
 * Runs the shown style's mission, keyed on its ordinal: 2 and 12 share the app and unlock BANANA03 / BANANA13,
 * 5 opens the rating dialog, 7 shares and unlocks BANANA08, 9 sends the share message by LINE and unlocks
 * BANANA10 (a toast when LINE is missing); any other style does nothing.
 */
class StyleMissionClickListener(private val fragment: ZenleRexDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val reward = when (fragment.zenleRexModel.style.ordinal) {
            2 -> ZenleRex.BANANA03.also { Tracker.holder.getTracker().track(CharacterMissionUnlockEvent("instagram_growth", 0)) }
            5 -> {
                Tracker.holder.getTracker().track(CharacterMissionUnlockEvent("review", 0))
                Tracker.holder.getTracker().track(CharacterMissionUnlockEvent("identification", 1))
                RatingDialogFragment().show(fragment.parentFragmentManager, ZenleRexDialogFragment.TAG)
                return
            }
            7 -> ZenleRex.BANANA08.also { Tracker.holder.getTracker().track(CharacterMissionUnlockEvent("facebook", 0)) }
            9 -> {
                try {
                    Tracker.holder.getTracker().track(CharacterMissionUnlockEvent("line", 0))
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + fragment.getString(R.string.share_message))))
                    fragment.viewModel.unlockStyle(ZenleRex.BANANA10.index)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(fragment.context, fragment.getString(R.string.line_is_not_installed), Toast.LENGTH_SHORT).show()
                }
                return
            }
            12 -> ZenleRex.BANANA13.also { Tracker.holder.getTracker().track(CharacterMissionUnlockEvent("instagram", 0)) }
            else -> return
        }
        shareApp(fragment.requireContext())
        fragment.viewModel.unlockStyle(reward.index)
    }
}
