package app.auth3

/**
 * 登入嘗試次數檢查（AccountValidator.java 的 suspend 形式，Kotlin 呼叫端與實作要的是這個）
 */
interface AccountValidator {

    /**
     * 帳號與密碼都還能再試時為 true
     */
    suspend fun validateAccount(account: String, password: String): Boolean
}
