package style

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat

/**
 * Colours (colour resource ids) of a login-library button that a host style sets: its background
 * and text, normal, pressed and disabled. The companion builds the button's background and text
 * colours from it.
 */
class ButtonStyle(
    val backgroundColor: Int,
    val pressedBackgroundColor: Int,
    val disabledBackgroundColor: Int,
    val textColor: Int,
    @JvmField val pressedTextColor: Int,
    val disabledTextColor: Int
) : java.io.Serializable {
    /** The style in the password page's order: border colours and width are the layout's. */
    constructor(
        backgroundColor: Int, pressedBackgroundColor: Int, borderColor: Int, textColor: Int, pressedTextColor: Int,
        disabledBackgroundColor: Int, pressedBorderColor: Int, disabledBorderColor: Int, disabledTextColor: Int, borderWidth: Int
    ) : this(backgroundColor, pressedBackgroundColor, disabledBackgroundColor, textColor, pressedTextColor, disabledTextColor)

    /** A host's button style set field by field (the guest bind's defaults); unset colours are 0. */
    class Builder {
        var backgroundColor = 0
        var disabledTextColor = 0
        var textColor = 0
        var pressedBackgroundColor = 0
        var pressedTextColor = 0
        var pressedBorderColor = 0
        var borderWidth = 0

        fun build() = ButtonStyle(backgroundColor, pressedBackgroundColor, backgroundColor, textColor, pressedTextColor, disabledTextColor)
    }

    // the names the success page reads
    val textColorRes: Int get() = textColor
    val pressedTextColorRes: Int get() = pressedTextColor
    // the name the e-mail registry page's ButtonTouchListener reads
    @JvmField val normalTextColor: Int = textColor

    // the text colours the cellphone registry page's go-to-e-mail button takes on release/press (login.ScreenTouchListener)
    @JvmField val normalColor: Int = textColor
    @JvmField val pressedColor: Int = pressedTextColor

    companion object {
        private val PRESSED = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)
        private val ENABLED = intArrayOf(android.R.attr.state_enabled)
        private val DISABLED = intArrayOf(-android.R.attr.state_enabled)

        private fun shape(context: Context, colorRes: Int) = GradientDrawable().apply {
            cornerRadius = 6 * context.resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, colorRes))
        }

        fun getBackgroundDrawable(context: Context, style: ButtonStyle): Drawable = StateListDrawable().apply {
            addState(PRESSED, shape(context, style.pressedBackgroundColor))
            addState(ENABLED, shape(context, style.backgroundColor))
            addState(DISABLED, shape(context, style.disabledBackgroundColor))
        }

        fun getTextColor(context: Context, style: ButtonStyle) = ColorStateList(
            arrayOf(PRESSED, ENABLED, DISABLED),
            intArrayOf(
                ContextCompat.getColor(context, style.pressedTextColor),
                ContextCompat.getColor(context, style.textColor),
                ContextCompat.getColor(context, style.disabledTextColor)
            )
        )
    }
}
