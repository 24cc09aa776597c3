package app.login2

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.login.state.VerifyCodeState
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.R

/**
 * The e-mail field's state on the e-mail registry page (RegistryEventObserver's kind 1): a length
 * change enables Next with the policy box; Idle (a malformed e-mail), under a register style,
 * shows the error text and the field's error background.
 */
class InputStateObserver(private val fragment: RegistryEmailFragment) : Observer<VerifyCodeState> {
    override fun onChanged(value: VerifyCodeState) {
        val binding = fragment.binding!!
        if (value is VerifyCodeState.InputLength) {
            fragment.updateNextButtonEnabled(value, binding.policyApproveCheckBox.isChecked)
            return
        }
        val style = (fragment.activity as? AlmeViaMainActivity)?.registerStyle ?: return
        binding.emailAccountErrorInfoTextView.visibility = View.VISIBLE
        val editText = binding.registryEmailAccountEditText
        val context = editText.context
        val background = ContextCompat.getDrawable(context, R.drawable.login_library_shape_registry_input_background_error)
            ?.mutate() as? GradientDrawable ?: return
        val density = context.resources.displayMetrics.density
        background.setColor(ContextCompat.getColor(context, style.editTextBackgroundColor))
        background.cornerRadius = 4 * density
        background.setStroke((2 * density).toInt(), ContextCompat.getColor(context, style.editTextErrorBorderColor))
        editText.background = background
    }
}
