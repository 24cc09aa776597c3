/*
 * Handles each e-mail code-request result on the e-mail registry page. The keyboard is hidden
 * first. On success, a verify page is reused or created and shown in this page's place. On
 * failure, a message dialog is built on this page's child fragment manager.
 */
package app.login2

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.di.RegistryKeys
import app.login.state.EmailSendResult
import app.network.ApiException
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.R
import dialog.MessageDialogFragment
import retrofit2.HttpException
import verify.VerifyCodeFragment

/**
 * The e-mail registry page's code request (VerifyEventObserver's kind 1): the keyboard goes, then
 * a sent code opens the verify page for the address (qualifier registry_email); a failure shows the
 * server's message, or the server-or-network text for any other error.
 */
class EmailSendResultObserver(private val fragment: RegistryEmailFragment) : Observer<EmailSendResult> {
    override fun onChanged(value: EmailSendResult) {
        // Once the page is detached there is no activity, and the result is dropped.
        val activity = fragment.activity ?: return
        activity.currentFocus?.let { focused ->
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        when (value) {
            is EmailSendResult.Success -> {
                val title = fragment.getString(R.string.almevia_registry_email_title)
                // A verify page already under the tag is reused, not joined by a second one with
                // the same tag.
                val existing = fragment.parentFragmentManager.findFragmentByTag("VerifyFragment") as? VerifyCodeFragment
                val verifyFragment = existing ?: VerifyCodeFragment()
                // Re-initialising also replaces a reused page's qualifier, address and title.
                verifyFragment.initArguments(RegistryKeys.registryEmailKey.value, value.email, title)
                (activity as? AlmeViaMainActivity)?.replaceOrShowFragment(fragment, verifyFragment, "VerifyFragment", false)
            }
            is EmailSendResult.Failure -> {
                val throwable = value.throwable
                // Only HTTP and API errors show their own message. Any other throwable, e.g. an
                // IOException, gets the generic server-or-network text.
                val message = if (throwable is HttpException || throwable is ApiException) throwable.message
                    else fragment.getString(R.string.login_library_server_or_network_error)
                val dialog = MessageDialogFragment()
                dialog.arguments = Bundle().apply {
                    putString("message", message)
                    putString("positionText", fragment.getString(R.string.login_library_dialog_confirm))
                }
                // Shown on the child fragment manager, so the dialog belongs to this page.
                dialog.show(fragment.childFragmentManager, "MessageDialogFragment")
            }
        }
    }
}
