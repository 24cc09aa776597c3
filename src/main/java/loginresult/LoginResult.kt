package loginresult

/** Result of the cellphone registry page's Google sign-in: the id token, or why it failed. */
sealed class LoginResult {
    data class Success(val idToken: String) : LoginResult()

    data class Failure(val throwable: Throwable) : LoginResult()
}
