package app.login.registry

import android.view.View
import app.ui.handlers.VerifyCodeFragment

/** The guest bind verify page's send button (kind 1): checks the code typed. */
class RegistryClickListener(private val fragment: VerifyCodeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sendVerifyCode()
    }
}
