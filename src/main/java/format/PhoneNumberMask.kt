package format

import android.widget.EditText

/**
 * Rewrites the field's number in hyphen-separated groups of 4, 3 and the rest ("0912-345-678"),
 * keeping the cursor at the end; a field that already reads so is left alone.
 */
fun EditText.maskAsLineSeparatedPhoneNumber() {
    val digits = text.toString().filter { it.isDigit() }
    val masked = listOf(digits.take(4), digits.drop(4).take(3), digits.drop(7)).filter { it.isNotEmpty() }.joinToString("-")
    if (masked != text.toString()) {
        setText(masked)
        setSelection(masked.length)
    }
}
