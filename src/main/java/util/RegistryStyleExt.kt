package util

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.widget.EditText
import androidx.core.content.ContextCompat

/** The colour of a colour resource id. */
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Sets the text cursor and selection handle drawables (resource ids) of the field and tints the
 * handles; the drawables can only be set from API 29 on.
 */
fun EditText.setEditTextCursorColor(cursorRes: Int, handleRes: Int, handleColor: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
    if (cursorRes != 0) setTextCursorDrawable(cursorRes)
    if (handleRes == 0) return
    val tint = ColorStateList.valueOf(context.getColorCompat(handleColor))
    listOf(ContextCompat.getDrawable(context, handleRes), ContextCompat.getDrawable(context, handleRes),
        ContextCompat.getDrawable(context, handleRes)).forEachIndexed { index, drawable ->
        drawable ?: return@forEachIndexed
        drawable.setTintList(tint)
        when (index) {
            0 -> setTextSelectHandle(drawable)
            1 -> setTextSelectHandleLeft(drawable)
            else -> setTextSelectHandleRight(drawable)
        }
    }
}
