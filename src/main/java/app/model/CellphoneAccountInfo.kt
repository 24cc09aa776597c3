package app.model

/**
 * 手機帳號的綁定資料
 */
data class CellphoneAccountInfo(
    val contactEmail: String,
    val hasBindingAccount: Boolean,
    val hasUnverifiedEmail: Boolean,
    val fbMail: String,
    val fbUrl: String,
    val cellPhone: String,
    val registerTime: Long
)
