package usecase

/**
 * 手機號碼格式檢查：去掉空白與連字號，+886 / 886 開頭換成 0，
 * 回傳 (是否為台灣手機號碼 09 開頭 10 碼, 整理後的號碼)。
 */
class CellphoneFormatUseCase {
    operator fun invoke(cellphone: String): Pair<Boolean, String> {
        val digits = cellphone.replace(Regex("[\\s-]"), "")
        val local = when {
            digits.startsWith("+886") -> "0" + digits.removePrefix("+886")
            digits.startsWith("886") -> "0" + digits.removePrefix("886")
            else -> digits
        }
        return Pair(Regex("09\\d{8}").matches(local), local)
    }

    /** The name the SMS-code use case (app.sms) calls. */
    fun format(cellphone: String): Pair<Boolean, String> = invoke(cellphone)
}
