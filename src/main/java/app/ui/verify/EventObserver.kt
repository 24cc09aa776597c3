package app.ui.verify

import android.os.Bundle
import androidx.lifecycle.Observer
import app.auth.error.PhoneFormatException
import app.di.RegistryKeys
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.login2.RegistryCellphoneFragment
import com.privovio.shaogaoinvoice.R
import loginresult.VerifyCodeResult
import verify.VerifyCodeFragment

/**
 * The cellphone registry page's SMS-code request: once sent, the verify page opens for the number
 * (qualifier registry_cellphone, as the e-mail page does for its address); a malformed number
 * shows the wrong-format dialog, any other failure the SMS-failed one. [kind] 1 is the cellphone
 * page.
 */
class EventObserver(private val fragment: RegistryCellphoneFragment, private val kind: Int) : Observer<VerifyCodeResult> {
    override fun onChanged(value: VerifyCodeResult) {
        when (value) {
            is VerifyCodeResult.Success -> {
                val verifyFragment = VerifyCodeFragment()
                verifyFragment.arguments = Bundle().apply {
                    putString("QualifierKey", RegistryKeys.registryCellphoneKey.value)
                    putString("AccountKey", value.cellphone)
                    putString("Verify_Page_Title_Key", fragment.getString(R.string.almevia_registry_cellphone_title))
                }
                fragment.loginActivity?.replaceOrShowFragment(fragment, verifyFragment, "VerifyFragment", false)
            }
            is VerifyCodeResult.Failure -> fragment.onApiFailure(
                if (value.throwable is PhoneFormatException) LoginErrorType.WRONG_FORMAT else LoginErrorType.SMS_SEND_FAILED,
                LoginApiAction.DEFAULT
            )
        }
    }
}
