package loginresult

/** Result of asking for the SMS code of a cellphone registration: sent to the number, or failed. */
sealed class VerifyCodeResult {
    data class Success(val cellphone: String) : VerifyCodeResult()

    data class Failure(val throwable: Throwable) : VerifyCodeResult()
}
