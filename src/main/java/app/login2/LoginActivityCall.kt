package app.login2

import app.login.dialog.BaseLoginFragment
import com.privovio.almevia.view.base.AlmeViaMainActivity

/** The cellphone registry page's call form of BaseLoginFragment.loginActivity. */
fun BaseLoginFragment.getLoginActivity(): AlmeViaMainActivity? = loginActivity
