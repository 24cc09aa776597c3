/*
 * Resolves colours and drawables for the login-library pages from resource ids and passes button
 * styling through to ButtonStyle; StyleHelper names the same object, so both names reach one set
 * of methods.
 */
package app.login3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import style.ButtonStyle

/**
 * Colour and drawable helpers of the login-library pages (set-password page: StyleUtils, success
 * page: StyleHelper), on colour/drawable resource ids.
 */
object StyleUtils {
    /**
     * ContextCompat.getColor resolves the id against the context's resources; tintedDrawable and
     * getTextColor both get their colour through here.
     */
    fun colorOf(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** [drawableRes] (a shape) filled with [colorRes]. */
    fun tintedDrawable(context: Context, drawableRes: Int, colorRes: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableRes)?.mutate()?.apply {
            (this as? GradientDrawable)?.setColor(colorOf(colorRes, context))
        }

    /**
     * Gives the same result as getButtonBackground, since both forward to
     * ButtonStyle.getBackgroundDrawable.
     */
    fun navigateButtonBackgroundByDrawable(context: Context, style: ButtonStyle): Drawable =
        ButtonStyle.getBackgroundDrawable(context, style)

    fun navigateButtonTextColor(context: Context, style: ButtonStyle): ColorStateList =
        ButtonStyle.getTextColor(context, style)

    /**
     * Same result as colorOf, with the same argument order.
     */
    fun getTextColor(colorRes: Int, context: Context): Int = colorOf(colorRes, context)

    fun getButtonBackground(context: Context, style: ButtonStyle): Drawable =
        ButtonStyle.getBackgroundDrawable(context, style)
}

typealias StyleHelper = StyleUtils
