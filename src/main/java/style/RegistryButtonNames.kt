package style

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

// The names the registry pages use for ButtonStyle's colours and helpers.

/** The go-to-e-mail button's caption colour (cellphone page). */
val ButtonStyle.infoTextColor: Int get() = textColor

/** ButtonStyle's helpers, as the e-mail registry page calls them (ButtonStyle.helper.…). */
val ButtonStyle.Companion.helper: ButtonStyle.Companion get() = this

fun ButtonStyle.Companion.createStyledButtonBackground(context: Context, style: ButtonStyle): Drawable =
    getBackgroundDrawable(context, style)

fun ButtonStyle.Companion.createTextColorStateList(context: Context, style: ButtonStyle): ColorStateList =
    getTextColor(context, style)

/** The colour of a colour resource id (terms text and policy checkbox tint). */
fun ButtonStyle.Companion.createCheckBoxTextColor(colorRes: Int, context: Context): Int =
    ContextCompat.getColor(context, colorRes)
