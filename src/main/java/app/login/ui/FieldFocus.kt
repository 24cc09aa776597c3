@file:JvmName("FieldFocus")

package app.login.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The tab's [field] takes the focus and the keyboard; nothing when the page is gone by the time this runs. */
fun ForgotPasswordFragment.focusWithKeyboard(field: View) {
    val activity = activity ?: return
    if (binding == null || !field.requestFocus()) return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
}
