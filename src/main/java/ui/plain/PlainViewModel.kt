package ui.plain

import com.privovio.shaogaoinvoice.R
import defaultmessage.DefaultViewModel

/**
 * The success page of the cellphone forgot password (MessageViewModel@forgot_password_cellphone):
 * the password is reset; completing logs in with the cellphone and the new password, as the
 * registry's success page does.
 */
class PlainViewModel : DefaultViewModel() {
    override val successText: Int get() = R.string.almevia_reset_password_success_text
}
