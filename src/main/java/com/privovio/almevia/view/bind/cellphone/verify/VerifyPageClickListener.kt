package com.privovio.almevia.view.bind.cellphone.verify

import android.app.AlertDialog
import android.view.View
import app.ui.verify.FinishActivityClickListener
import app.ui.verify.NoOpDialogClickListener
import com.privovio.shaogaoinvoice.R
import sms.SmsConsent

/**
 * The verify page's clicks, told apart by the clicked view's id: the page's own kinds (kind 0) of the
 * R8-merged app.ui.verify ButtonActionClickListener (Next), MenuActionClickListener (resend) and
 * SettingsItemClickListener (the toolbar's close, whose navigation button has no id: the give-up
 * dialog); their other kinds are screens that exist nowhere (mof.MofLoginDialogFragment), so they stay out.
 */
class VerifyPageClickListener(private val activity: MemberBindCellphoneVerifyActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        when (view.id) {
            // The calls take the country code without its plus, as the guest bind's verify page sends it.
            R.id.next_step_button -> viewModel.sendVerifyCode(
                activity.countryCode.removePrefix("+"), activity.cellphone, activity.binding.codeEditText.text.toString()
            )
            R.id.member_bind_resend_button -> {
                SmsConsent.requestSmsConsent(activity)
                viewModel.sendVerifyRequest(activity.countryCode.removePrefix("+"), activity.cellphone)
            }
            else -> {
                // One give-up prompt at a time.
                activity.alertDialog?.takeIf { it.isShowing }?.dismiss()
                activity.alertDialog = AlertDialog.Builder(activity)
                    .setTitle(R.string.almevia_give_up_verify_title)
                    .setMessage(R.string.almevia_give_up_verify_message)
                    .setPositiveButton(R.string.almevia_dialog_continue_verify, NoOpDialogClickListener.INSTANCE)
                    .setNegativeButton(R.string.almevia_dialog_give_up, FinishActivityClickListener(activity))
                    .show()
            }
        }
    }
}
