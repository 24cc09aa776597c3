/*
 * Handles clicks for several screens with one listener: the integer type decides which class the
 * untyped target is cast to and which action runs. Type 0 hides the keyboard, 1 runs the success
 * screen's login step, 2 hides the soft keyboard, 3 refreshes, and any other value copies barcode
 * text.
 */
package app.bind.listeners

import tracking.Tracker
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.message.viewmodel.SuccessFragment
import verify.VerifyCodeFragment
import barcode.BarcodeFragment
import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.bind.BindActivity
import errors.MissingInstanceException
import keyboard.hideKeyBoard
import tracking.TrackingEvent

/**
 * The target must be an instance of the class that matches type, or the cast throws
 * ClassCastException when the view is clicked.
 */
class BindClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as MemberBindCellphoneInputActivity).hideKeyBoard()
            1 -> (target as SuccessFragment).run {
                bindToLoginController()
                viewModel.handleEvent(getMainActivity()?.presenter)
            }
            2 -> {
                val activity = (target as VerifyCodeFragment).requireActivity()
                // Nothing happens if the input service is unavailable or no view has focus,
                // because the window token comes from the focused view.
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (manager != null) {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        manager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }
            3 -> (target as BindActivity).viewModel.refresh()
            else -> (target as BarcodeFragment).run {
                // If the tracker singleton is unset, this throws, and the copy, toast and dismiss
                // below never run.
                if (Tracker.instance == null) {
                    throw MissingInstanceException()
                }
                val tracker = Tracker.instance!!
                // The list is empty, so the event is logged with an empty bundle.
                val params: List<TrackingEvent.Param> = emptyList()
                val bundle = Bundle()
                for (param in params) {
                    bundle.putString(param.key, param.value)
                }
                // The event is skipped when firebaseAnalytics is null.
                tracker.firebaseAnalytics?.logEvent("main_barcode_copy", bundle)
                requireActivity().also {
                    val clipboardManager = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Puts the barcode text on the clipboard with a null label.
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            null,
                            viewModel.data.text()
                        )
                    )
                    Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show()
                }
                // Closes the fragment after copying.
                dismiss()
            }
        }
    }
}
