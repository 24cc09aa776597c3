package ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import style.ButtonStyle

/** The colour of a colour resource. */
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** A button's text colours (normal, pressed, disabled) from its style. */
fun Context.getColorStateListCompat(style: ButtonStyle): ColorStateList = ButtonStyle.getTextColor(this, style)

/** A button's background (normal, pressed, disabled) from its style. */
fun Context.getDrawable2(style: ButtonStyle): Drawable = ButtonStyle.getBackgroundDrawable(this, style)

/** A shape drawable resource, filled with a colour resource. */
fun Context.getDrawable2(drawableRes: Int, colorRes: Int): Drawable {
    val drawable = ContextCompat.getDrawable(this, drawableRes)!!.mutate()
    (drawable as? GradientDrawable)?.setColor(getColorCompat(colorRes))
    return drawable
}

/** Strokes the view's shape background with a colour resource, as wide as a dimension resource. */
fun Context.applyBorder(view: View, colorRes: Int, widthRes: Int) {
    (view.background?.mutate() as? GradientDrawable)?.setStroke(
        resources.getDimensionPixelSize(widthRes), getColorCompat(colorRes)
    )
}

/** A cellphone number as typed: 8 to 15 digits, which spaces or hyphens may separate. */
fun isValidPhoneNumber(phone: String): Boolean = phone.replace(Regex("[\\s-]"), "").matches(Regex("\\d{8,15}"))
