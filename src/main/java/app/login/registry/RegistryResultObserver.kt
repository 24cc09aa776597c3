/*
 * Reacts to each set-password state from the page's view model. Success hides the keyboard and
 * moves on to the success page. An error is sorted by exception type: a bad password highlights
 * its field, and any other failure opens a login error dialog. A null state does nothing.
 */
package app.login.registry

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.auth.error.PasswordFormatException
import app.auth.error.PasswordMismatchException
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.message.viewmodel.SuccessFragment
import app.network.ApiException
import java.io.IOException
import p9.ResetPasswordState

/**
 * The set-password page's result ([kind] 0, the only kind): a set password opens the flow's
 * success page with the same qualifier and the view model's bundle; a weak or unmatched password
 * marks its field; a refused or failed request shows its error dialog.
 */
class RegistryResultObserver(
    private val fragment: RegistryPasswordFragment,
    private val kind: Int
) : Observer<ResetPasswordState?> {

    override fun onChanged(value: ResetPasswordState?) {
        when (value) {
            is ResetPasswordState.Success -> {
                // Without the login host activity there is nowhere to navigate, so the success is
                // dropped.
                val activity = fragment.loginActivity ?: return
                val focus = activity.currentFocus
                // The keyboard can only be hidden through a focused view's window token, so the
                // step is skipped when nothing holds focus.
                if (focus != null) {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                val successPage = SuccessFragment().apply {
                    // The success page gets this page's qualifier and title, and the state's
                    // bundle as it is.
                    arguments = bundleOf(
                        "argument_qualifier" to fragment.qualifier,
                        "argument_bundle" to value.bundle,
                        "argument_pageTitle" to fragment.pageTitle
                    )
                }
                activity.replaceOrShowFragment(fragment, successPage, "SuccessFragment")
            }
            is ResetPasswordState.Error -> {
                // Once the view is destroyed the binding is null and the error is dropped.
                val binding = fragment.binding ?: return
                // The two local password checks each mark their own field. An ApiException becomes
                // a register failure, an IOException a network error, and any other throwable a
                // server error.
                when (val error = value.throwable) {
                    is PasswordFormatException ->
                        fragment.showErrorState(binding.passwordErrorInfoTextView, binding.registryPasswordEditText)
                    is PasswordMismatchException ->
                        fragment.showErrorState(binding.passwordAgainErrorInfoTextView, binding.registryPasswordAgainEditText)
                    is ApiException -> fragment.dispatchApiCode(LoginErrorType.REGISTER_FAILED, LoginApiAction.DEFAULT)
                    is IOException -> fragment.dispatchApiCode(LoginErrorType.NETWORK_ERROR, LoginApiAction.DEFAULT)
                    else -> fragment.dispatchApiCode(LoginErrorType.SERVER_ERROR, LoginApiAction.DEFAULT)
                }
            }
            // A null state shows nothing.
            null -> Unit
        }
    }
}
