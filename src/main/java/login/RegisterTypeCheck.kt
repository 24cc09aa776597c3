package login

import android.content.Context
import app.dialog3.LoginPage
import app.login.LoginModule
import com.privovio.almevia.view.base.AlmeViaMainActivity

/** The login page's "register": the cellphone registry page (the e-mail one is reached from it). */
fun LoginModule.checkRegisterType(context: Context) {
    (context as? AlmeViaMainActivity)?.navigateToPage(LoginPage.REGISTRY_CELLPHONE)
}
