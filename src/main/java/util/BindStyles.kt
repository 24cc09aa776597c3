package util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import keyboard.hideKeyboard as hideSoftKeyboard
import style.ButtonStyle

/* The password and success pages' names of the guest bind's helpers (ext, keyboard); getColorCompat is RegistryStyleExt's. */

fun Activity.hideKeyboard() = hideSoftKeyboard()

fun Context.getButtonDrawable(style: ButtonStyle): Drawable = ButtonStyle.getBackgroundDrawable(this, style)
