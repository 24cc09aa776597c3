/*
 * Forwards the verify page's colour, border and button-style lookups to the ext extension
 * functions. Callers pass the Context explicitly, and each method returns exactly what its helper
 * returns.
 */
package app.ui.style

import android.content.Context
import android.view.View
import ext.applyBorder
import ext.getColorCompat
import ext.getColorStateListCompat
import ext.getDrawable2
import style.ButtonStyle

/** The verify page's theming calls, on the guest bind's style helpers (ext). */
object ThemeStyler {
    fun getColor(context: Context, colorRes: Int) = context.getColorCompat(colorRes)

    fun applyBackground(context: Context, view: View, colorRes: Int, widthRes: Int) = context.applyBorder(view, colorRes, widthRes)

    fun getButtonBackground(context: Context, style: ButtonStyle) = context.getDrawable2(style)

    fun getButtonTextColor(context: Context, style: ButtonStyle) = context.getColorStateListCompat(style)
}
