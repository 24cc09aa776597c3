package login

import androidx.lifecycle.lifecycleScope
import app.dialog3.LoginMethod
import app.login.googlesignin.TokenRequester
import base.LoginFragmentBase
import kotlinx.coroutines.launch

/** The login page's Google button: One Tap's id token, signed in by the presenter. */
fun TokenRequester.signIn(fragment: LoginFragmentBase) {
    fragment.currentState = LoginMethod.GOOGLE_LOGIN
    fragment.bindToLoginController()
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.loginActivity?.presenter?.loginWithGoogle(requestToken(fragment, false))
    }
}

/** The login page's Facebook button: the presenter's Facebook login. */
class FacebookSignInUseCase {
    fun signIn(fragment: LoginFragmentBase) {
        fragment.currentState = LoginMethod.FACEBOOK_LOGIN
        fragment.bindToLoginController()
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.loginActivity?.presenter?.fbLogin() }
    }
}
