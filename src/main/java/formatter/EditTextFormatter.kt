package formatter

import android.widget.EditText

/** 手機號碼輸入框的顯示格式：只留數字，依 4-3-3 以「-」分段（0912-345-678），游標移到最後 */
object EditTextFormatter {
    @JvmStatic
    fun format(editText: EditText) {
        val text = editText.text?.toString() ?: return
        val digits = text.filter { it.isDigit() }
        val formatted = buildString {
            digits.forEachIndexed { index, digit ->
                if (index == 4 || index == 7) append('-')
                append(digit)
            }
        }
        if (formatted != text) {
            editText.setText(formatted)
            editText.setSelection(formatted.length)
        }
    }
}
