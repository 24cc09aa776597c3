package app.login2

import android.view.View
import app.dialog3.LoginPage
import com.privovio.almevia.view.base.AlmeViaMainActivity

/**
 * The e-mail registry page's go-to-cellphone button opens the cellphone registry page in its place
 * when the page has a back stack entry under it (LoginOptionClickListener's kind 0; its other kind
 * is the Facebook screen).
 */
class CellphoneClickListener(private val fragment: RegistryEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val popCurrent = fragment.parentFragmentManager.backStackEntryCount != 0
        (fragment.activity as? AlmeViaMainActivity)?.showPage(LoginPage.REGISTRY_CELLPHONE, popCurrent)
    }
}
