package app.login.registry

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The second password field's Done key: submits the two passwords, as the Next button does. */
class PasswordEditorActionListener(private val fragment: RegistryPasswordFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        if (fragment.binding?.registryPasswordNextStepButton?.isEnabled == true) fragment.submitPasswords()
        return true
    }
}
