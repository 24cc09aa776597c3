package app.util

import android.widget.EditText

/** Formats the cellphone field of the registry page as it is typed. */
object EditTextHelper {
    /**
     * Regroups the field's digits as a Taiwanese cellphone number, 4-3-3 ("0912 345 678"), and
     * keeps the cursor at the end; anything but digits and a leading "+" is dropped.
     */
    fun reformat(editText: EditText) {
        val text = editText.text?.toString() ?: return
        val prefix = if (text.startsWith("+")) "+" else ""
        val digits = text.filter { it.isDigit() }
        val formatted = prefix + digits.chunkedPhone()
        if (formatted != text) {
            editText.setText(formatted)
            editText.setSelection(formatted.length)
        }
    }

    private fun String.chunkedPhone(): String = listOf(0 until minOf(4, length), 4 until minOf(7, length), 7 until length)
        .filter { !it.isEmpty() }
        .joinToString(" ") { substring(it) }
}
