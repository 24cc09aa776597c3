package app.login2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.login.AnonymousLoginListener
import app.login.state.TokenResult
import app.login3.ConfigUseCase
import app.registry.requestVerifyCode
import com.google.firebase.auth.FirebaseAuth
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import web.WebFragment

/**
 * The e-mail registry page's buttons, told apart by the clicked view's id (LoginClickListener's
 * kind 0; its other kinds are other parts' screens): Next requests the code for the e-mail as
 * typed, the policy texts open their web pages, and Facebook, Google and guest sign in only with
 * the policy box ticked.
 */
class RegistryEmailClickListener(private val fragment: RegistryEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val host = fragment.activity as? AlmeViaMainActivity
        val binding = fragment.binding!!
        val viewModel = fragment.viewModel
        when (view.id) {
            R.id.next_step_button -> {
                // With a register style the error text goes and the field gets its normal colours back.
                host?.registerStyle?.let { style ->
                    binding.emailAccountErrorInfoTextView.visibility = View.GONE
                    binding.registryEmailAccountEditText.apply {
                        setTextColor(ContextCompat.getColor(context, style.editTextColor))
                        setHintTextColor(ContextCompat.getColor(context, style.editTextHintColor))
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, style.editTextBorderColor))
                    }
                }
                val email = binding.registryEmailAccountEditText.text.toString()
                viewModel.viewModelScope.launch { viewModel.requestVerifyCode(email) }
            }
            R.id.service_license_text_textView ->
                openWebPage(host, R.string.almevia_service_policy_url, R.string.almevia_service_web_page_title)
            R.id.privacy_license_text_textView ->
                openWebPage(host, R.string.almevia_privacy_policy_url, R.string.almevia_privacy_web_page_title)
            R.id.fb_sign_in_constraintLayout, R.id.google_sign_in_constraintLayout, R.id.guest_button -> when {
                !binding.policyApproveCheckBox.isChecked -> fragment.showPrivacyNotConfirmError()
                view.id == R.id.fb_sign_in_constraintLayout ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch { host?.presenter?.fbLogin() }
                // The token (or the failure) comes back through the view model's navigation (TokenResultObserver).
                view.id == R.id.google_sign_in_constraintLayout -> viewModel.viewModelScope.launch {
                    viewModel.googleSignInUseCase.requestToken(fragment, false)
                        .onSuccess { viewModel.mutableNavigation.value = TokenResult.Success(it) }
                        .onFailure { viewModel.mutableNavigation.value = TokenResult.Failure(it) }
                }
                else -> guestLogin(fragment, host, fragment::showLoading) {
                    fragment.hideLoading()
                    fragment.showErrorDialog(LoginErrorType.ANONYMOUS_REGISTER_FAILED, LoginApiAction.DEFAULT)
                }
            }
        }
    }

    private fun openWebPage(host: AlmeViaMainActivity?, urlRes: Int, titleRes: Int) {
        val webFragment = WebFragment()
        webFragment.arguments = Bundle().apply {
            putString("AlmeVia_URL_KEY", fragment.getString(urlRes))
            putString("AlmeVia_WEB_TITLE_KEY", fragment.getString(titleRes))
        }
        host?.replaceOrShowFragment(fragment, webFragment, "WebFragment", false)
    }

}

/**
 * The registry pages' guest button: a stored guest account signs in with its password; without
 * one, an anonymous Firebase user's id token registers a new guest ([showLoading] meanwhile,
 * [onFailure] when the anonymous sign-in fails).
 */
internal fun guestLogin(fragment: Fragment, host: AlmeViaMainActivity?, showLoading: () -> Unit, onFailure: () -> Unit) {
    val presenter = host?.presenter
    val preferences = ConfigUseCase.getInstance(fragment.requireContext()).preferences
    val account = preferences.getString("almeVia_guest_account", "")!!
    val password = preferences.getString("almeVia_guest_password", "")!!
    val scope = fragment.viewLifecycleOwner.lifecycleScope
    if (account.isNotBlank() || password.isNotBlank()) {
        scope.launch { presenter?.login(account, password) }
        return
    }
    showLoading()
    scope.launch {
        runCatching {
            suspendCancellableCoroutine<String> { continuation ->
                val auth = FirebaseAuth.getInstance()
                auth.signInAnonymously().addOnCompleteListener(AnonymousLoginListener(auth, continuation))
            }
        }.onSuccess { presenter?.anonymousLogin(it) }.onFailure {
            if (it is CancellationException) throw it
            onFailure()
        }
    }
}
