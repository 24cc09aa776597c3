package app.ui.handlers

import androidx.lifecycle.Observer
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import host.BindHost
import keyboard.hideKeyboard
import login.VerifyCodeInfo
import sms.SmsConsent

/*
 * The verify page's own kinds (0) of the merged observers LiveDataObserver, NavigationObserver and
 * MainObserver, which stay out with their other screens' kinds.
 */

/** A code (re)sent: asks for the SMS user consent and restarts the page's countdowns from [VerifyCodeInfo]. */
class VerifyDataObserver(private val fragment: VerifyCodeFragment) : Observer<VerifyCodeInfo> {
    override fun onChanged(value: VerifyCodeInfo) {
        (fragment.activity as? BindHost)?.let { SmsConsent.requestSmsConsent(it) }
        fragment.configure(
            fragment.verifyType, value.verifyCodeDuration, value.verifyCodeDuration, value.resendInterval,
            fragment.countryCode, fragment.cellphone, fragment.password, fragment.pageTitle
        )
    }
}

/** A failed request or a wrong code: the error dialog, with the page as its callback. */
class VerifyErrorObserver(private val fragment: VerifyCodeFragment) : Observer<LoginErrorType> {
    override fun onChanged(value: LoginErrorType) {
        fragment.activity?.hideKeyboard()
        SelectionDialogFragment.newInstance(value, false, LoginApiAction.DEFAULT, fragment)
            .showDialog(fragment.parentFragmentManager, "Error_CustomDialog", true)
    }
}

/** The one-time code that the SMS user consent read: typed into the code field, ready to send. */
class OneTimeCodeObserver(private val fragment: VerifyCodeFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        value ?: return
        fragment.binding?.verifyCodeEditText?.setText(value)
        fragment.binding?.sendRequestButton?.isEnabled = true
    }
}
