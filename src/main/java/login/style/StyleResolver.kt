package login.style

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import style.ButtonStyle

/** The cellphone registry page's names for the register style's colour and button helpers. */
object StyleResolver {
    fun resolveColor(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    fun createBackground(context: Context, style: ButtonStyle): Drawable =
        ButtonStyle.getBackgroundDrawable(context, style)

    fun createTextColor(context: Context, style: ButtonStyle): ColorStateList =
        ButtonStyle.getTextColor(context, style)
}
