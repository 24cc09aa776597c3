package usecase

/** The account the login page shows for a saved or just-registered account. */
class InvoiceUseCase {
    /** The account as entered, without surrounding blanks; a failure for a blank one. */
    fun getAccountName(account: String): Result<String> =
        if (account.isBlank()) Result.failure(IllegalArgumentException("no account")) else Result.success(account.trim())
}
