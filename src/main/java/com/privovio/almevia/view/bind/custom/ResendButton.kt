package com.privovio.almevia.view.bind.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.R.styleable as Styleable

/**
 * A customized resend button which use style "cmoneyLoginResendButtonStyle" as default style.
 * [cmoneyLoginResendButtonStyle] try to find in xml before. If failure, try to find in
 * attr.xml one by one.
 */
class ResendButton(context: Context, attrs: AttributeSet?) : AppCompatButton(
    context,
    attrs,
    R.attr.cmoneyLoginResendButtonStyle
) {
    private var enabledTextAppearanceId = 0

    private var disabledTextAppearanceId = 0

    init {
        // Falls back to the bind-cellphone-verify theme style when neither the layout nor the
        // theme attribute sets these values.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            Styleable.ResendButton,
            R.attr.cmoneyLoginResendButtonStyle,
            R.style.Theme_CMoney_Login_Bind_Cellphone_Verify
        )
        try {
            // indices: 0 = enabled, 1 = enabled text appearance, 2 = disabled text appearance
            isEnabled = array.getBoolean(0, false)
            enabledTextAppearanceId = array.getResourceId(1, 0)
            disabledTextAppearanceId = array.getResourceId(2, 0)
        } finally {
            // Recycled in finally so the typed array is released even if reading fails.
            array.recycle()
        }
        // Applied once here from the resolved enabled state; both ids stay 0 when unset.
        setTextAppearanceBy(isEnabled)
    }

    private fun setTextAppearanceBy(isEnabled: Boolean) {
        setTextAppearance(this.context, if (isEnabled) enabledTextAppearanceId else disabledTextAppearanceId)
    }
}
