/*
 * The pattern fixes length and characters, and the two scans require a letter and a digit:
 * "abc123" passes, "abcdef" fails.
 */
package usecase

/**
 * 密碼強度限制：6 到 20 個英文字母或數字，至少各有一個字母與一個數字。
 */
class PasswordStrengthRestrictionUseCase {
    fun isPasswordValid(password: String): Boolean =
        Regex("[A-Za-z0-9]{6,20}").matches(password) && password.any { it.isLetter() } && password.any { it.isDigit() }

    operator fun invoke(password: String): Boolean = isPasswordValid(password)
}
