package app.login2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.login.state.TokenResult
import com.privovio.almevia.view.base.AlmeViaMainActivity
import kotlinx.coroutines.launch

/**
 * The e-mail registry page's Google sign-in result: the id token (or the failure) goes to the
 * login presenter, which signs the member in or shows the error (LiveDataObserver's kind 0; its
 * other kind is StyleActivity's).
 */
class TokenResultObserver(private val fragment: RegistryEmailFragment) : Observer<TokenResult> {
    override fun onChanged(value: TokenResult) {
        val presenter = (fragment.activity as? AlmeViaMainActivity)?.presenter ?: return
        val result = when (value) {
            is TokenResult.Success -> Result.success(value.idToken)
            is TokenResult.Failure -> Result.failure(value.throwable)
            else -> return
        }
        fragment.lifecycleScope.launch { presenter.loginWithGoogle(result) }
    }
}
