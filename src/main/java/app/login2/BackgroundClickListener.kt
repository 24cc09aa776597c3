package app.login2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A tap on the e-mail registry page's background hides the keyboard of the focused view
 * (SafeClickListener's kind 0; its other kinds are other parts' screens).
 */
class BackgroundClickListener(private val fragment: RegistryEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
