/*
 * Turns the login pages' style resources into colours, drawables, text colours and typefaces. The
 * first three functions forward to ColorHelper, and applyFont chooses a typeface from the font
 * argument and sets it on a TextView together with the style.
 */
package theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.login3.ColorHelper
import androidx.core.content.res.ResourcesCompat

/** 登入頁樣式資源的取值：顏色、樣式資源裡的背景與文字顏色、字型 */
object ThemeColors {
    @JvmStatic
    fun resolveColor(colorRes: Int, context: Context): Int = ColorHelper.getColor(colorRes, context)

    /** 樣式資源 [styleRes] 的 android:background */
    @JvmStatic
    fun resolveDrawable(context: Context, styleRes: Int): Drawable? = ColorHelper.getDrawable(context, styleRes)

    /** 樣式資源 [styleRes] 的 android:textColor（沒有時為黑色） */
    @JvmStatic
    fun resolveTextColor(context: Context, styleRes: Int): ColorStateList =
        ColorHelper.getColorStateList(context, styleRes) ?: ColorStateList.valueOf(android.graphics.Color.BLACK)

    /** 套用字型：[fontFamily] 為字型資源或字型名稱字串資源，0 時只換 [fontStyle] */
    @JvmStatic
    fun applyFont(resources: Resources, context: Context, view: TextView, fontFamily: Int, fontStyle: Int) {
        // Example: fontFamily 0 keeps the view's current typeface and changes only its style. An
        // id of type font is loaded through ResourcesCompat. Any other id is read as a string,
        // such as a family name, and passed to Typeface.create. An id that is not a resource makes
        // getResourceTypeName throw Resources.NotFoundException.
        val typeface = when {
            fontFamily == 0 -> view.typeface
            resources.getResourceTypeName(fontFamily) == "font" -> ResourcesCompat.getFont(context, fontFamily)
            else -> Typeface.create(resources.getString(fontFamily), fontStyle)
        }
        // Passing fontStyle again here applies bold or italic to a loaded font as well. A null
        // typeface from getFont is accepted and falls back to the default typeface with that
        // style.
        view.setTypeface(typeface, fontStyle)
    }
}
