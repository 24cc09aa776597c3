/*
 * Routes every click on the cellphone registry page by the clicked view's id. Link and page
 * switches go through the login host activity and do nothing without it. Next resets the field's
 * look, then validates the number, strips it to digits and has the view model request the code.
 * The Facebook and Google buttons bind the page to the login controller and record the provider
 * and login method before starting; guest binds and then logs in.
 */
package app.login2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialog3.AccountProvider
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.dialog3.LoginPage
import app.login.profileHolder
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import login2.googleSignIn
import login2.requestVerifyCode
import web.WebFragment

/**
 * The cellphone registry page's clicks, told apart by the view's id (the page's kinds of the merged
 * app.bind.listeners ActionClickListener/FragmentClickListener/MainClickListener and
 * ClickActionListener): a tap on the page itself hides the keyboard; privacy/service links open
 * their web pages; go-to-e-mail shows the e-mail registry page; Next checks the number and asks for
 * its SMS code; Facebook, Google and guest sign in once the policy box is checked.
 */
class RegistryCellphoneClickListener(private val fragment: RegistryCellphoneFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.loginActivity
        // With no binding, every click, links included, is ignored.
        val binding = fragment.binding ?: return
        when (view.id) {
            R.id.privacy_license_text_textView -> if (activity != null) showWeb(activity,
                R.string.almevia_privacy_policy_url, R.string.almevia_privacy_web_page_title)
            R.id.service_license_text_textView -> if (activity != null) showWeb(activity,
                R.string.almevia_service_policy_url, R.string.almevia_service_web_page_title)
            R.id.cellphone_goTo_email_button ->
                activity?.showPage(LoginPage.REGISTRY_EMAIL, fragment.parentFragmentManager.backStackEntryCount != 0)
            R.id.next_step_button -> {
                // Each tap starts from the normal state: the error text is hidden and the field's
                // background is rebuilt, so a corrected number clears an earlier error.
                binding.descriptionText.visibility = View.GONE
                val context = fragment.requireContext()
                // Without a register style, white and the default error colour are used instead.
                val style = activity?.registerStyle
                // An empty GradientDrawable stands in when the resource is not one, so the error
                // stroke below still has one to stroke.
                binding.subtitleText.background =
                    (ContextCompat.getDrawable(context, R.drawable.shape_edittext_normal_background)?.mutate() as? GradientDrawable)
                        ?.apply { setColor(ContextCompat.getColor(context, style?.editTextBackgroundColor ?: android.R.color.white)) }
                        ?: GradientDrawable()
                fragment.applyEditTextBorder(binding.subtitleText)
                val account = binding.inputEditText.text.toString()
                // Patterns.PHONE accepts digits mixed with spaces, dashes, dots, parentheses and a
                // leading plus, so e.g. "0912-345 678" passes.
                if (!Patterns.PHONE.matcher(account).matches()) {
                    // On a mismatch the description text shows, the rebuilt background gets the
                    // error stroke, and no request is made.
                    binding.descriptionText.visibility = View.VISIBLE
                    (binding.subtitleText.background?.mutate() as? GradientDrawable)?.setStroke(
                        fragment.resources.getDimension(R.dimen.almevia_editText_error_border_width).toInt(),
                        ContextCompat.getColor(context, style?.editTextErrorBorderColor ?: R.color.almevia_editText_error_color)
                    )
                    return
                }
                // 只保留數字
                val phone = account.replace(Regex("\\D+"), "")
                val viewModel = fragment.getViewModel()
                // The request runs in the view model's scope, so it outlives this click. Only
                // digits are sent, e.g. "+886 912-345-678" becomes "886912345678".
                viewModel.viewModelScope.launch { viewModel.requestVerifyCode(phone) }
            }
            R.id.fb_sign_in_constraintLayout, R.id.google_sign_in_constraintLayout -> {
                //要先做勾勾認證
                if (!binding.rememberCheckBox.isChecked) return fragment.showPrivacyNotConfirm()
                val google = view.id == R.id.google_sign_in_constraintLayout
                // The provider and login method are set before the sign-in starts. Without a host
                // or presenter, the provider is skipped silently.
                fragment.bindToLoginController()
                activity?.presenter?.profileHolder?.accountType =
                    if (google) AccountProvider.GOOGLE else AccountProvider.FACEBOOK
                fragment.setCurrentState(if (google) LoginMethod.GOOGLE_REGISTER else LoginMethod.FACEBOOK_REGISTER)
                if (google) {
                    val viewModel = fragment.getViewModel()
                    // Google runs in the view model's scope. Facebook runs in the view lifecycle
                    // scope, which is cancelled when the page's view is destroyed.
                    viewModel.viewModelScope.launch { viewModel.googleSignIn(fragment) }
                } else {
                    fragment.viewLifecycleOwner.lifecycleScope.launch { activity?.presenter?.fbLogin() }
                }
            }
            // Guest sign-in also needs the policy box. A failed anonymous sign-in hides the
            // loading and shows the anonymous register error.
            R.id.guest_button -> if (!binding.rememberCheckBox.isChecked) fragment.showPrivacyNotConfirm() else {
                fragment.bindToLoginController()
                guestLogin(fragment, activity, fragment::showLoading) {
                    fragment.hideLoading()
                    fragment.onApiFailure(LoginErrorType.ANONYMOUS_REGISTER_FAILED, LoginApiAction.DEFAULT)
                }
            }
            else -> if (view === fragment.view) {
                // Reached only for a tap on the page's root view, matched by identity. With no
                // focused view there is no keyboard to hide.
                val focus = fragment.requireActivity().currentFocus ?: return
                (fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Opens a web page with the given URL and title strings in this page's place.
     */
    private fun showWeb(activity: AlmeViaMainActivity, urlRes: Int, titleRes: Int) {
        val web = WebFragment.newInstance(fragment.getString(urlRes), fragment.getString(titleRes))
        activity.replaceOrShowFragment(fragment, web, "WebFragment")
    }
}
