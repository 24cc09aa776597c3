package common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import ext.applyBorder
import ext.getDrawable2
import ext.getColorStateListCompat
import ext.isValidPhoneNumber
import style.ButtonStyle

/*
 * The password page's names of the guest bind's style and check helpers (ext).
 */

fun applyEditTextBorder(context: Context, view: View, colorRes: Int, widthRes: Int) = context.applyBorder(view, colorRes, widthRes)

fun Context.getColorCompat(colorRes: Int): Int = androidx.core.content.ContextCompat.getColor(this, colorRes)

/** A button's text colours from its style. */
fun Context.getColorList(style: ButtonStyle): ColorStateList = getColorStateListCompat(style)

/** A button's background from its style. */
fun Context.getColorStateList(style: ButtonStyle): Drawable = getDrawable2(style)

/** A shape drawable resource filled with a colour resource. */
fun Context.getProgressColorStateList(drawableRes: Int, colorRes: Int): Drawable = getDrawable2(drawableRes, colorRes)

fun String.isValidCellphone(): Boolean = isValidPhoneNumber(this)
