package app.login.registry

import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.account.RegistryCellphonePasswordFragment
import app.ui.handlers.VerifyCodeFragment
import com.privovio.shaogaoinvoice.R

/**
 * The guest bind verify page's result (kind 1): a right code opens the password page over it with
 * the country code (no "+"), the cellphone and the code.
 */
class RegistryObserver(private val fragment: VerifyCodeFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        val page = RegistryCellphonePasswordFragment()
        page.arguments = android.os.Bundle().apply {
            putString("argument_country_code_key", fragment.countryCode.removePrefix("+"))
            putString("argument_cellphone", fragment.cellphone)
            putString("argument_sms_code", fragment.binding!!.verifyCodeEditText.text.toString())
        }
        fragment.parentFragmentManager.commit {
            replace(R.id.container_fragmentContainerView, page, "RegistryCellphonePasswordPage")
            addToBackStack(null)
        }
    }
}
