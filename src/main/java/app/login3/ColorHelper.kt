package app.login3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Colours and drawables of the login pages' styles (com.privovio.almevia.style.LoginStyle). */
object ColorHelper {
    @JvmStatic
    fun getColor(color: Int, context: Context): Int = ContextCompat.getColor(context, color)

    /** The background the style [style] sets (android:background). */
    @JvmStatic
    fun getDrawable(context: Context, style: Int): Drawable? {
        val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.background))
        try {
            return values.getDrawable(0)
        } finally {
            values.recycle()
        }
    }

    /** The text colours the style [style] sets (android:textColor). */
    @JvmStatic
    fun getColorStateList(context: Context, style: Int): ColorStateList? {
        val values = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor))
        try {
            return values.getColorStateList(0)
        } finally {
            values.recycle()
        }
    }
}
