package app.ui.verify

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.login2.RegistryCellphoneFragment
import kotlinx.coroutines.launch
import loginresult.LoginResult

/**
 * The cellphone registry page's Google sign-in result: the id token (or the failure) goes to the
 * login presenter, which signs the member in or shows the error. [kind] 1 is the cellphone page.
 */
class StateObserver(private val fragment: RegistryCellphoneFragment, private val kind: Int) : Observer<LoginResult> {
    override fun onChanged(value: LoginResult) {
        val presenter = fragment.loginActivity?.presenter ?: return
        val result = when (value) {
            is LoginResult.Success -> Result.success(value.idToken)
            is LoginResult.Failure -> Result.failure(value.throwable)
        }
        fragment.lifecycleScope.launch { presenter.loginWithGoogle(result) }
    }
}
