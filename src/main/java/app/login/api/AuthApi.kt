package app.login.api

/**
 * 註冊 API（AuthApi.java 的 suspend 形式，用 Kotlin 呼叫端的參數順序）：
 * 寄驗證碼 → 以驗證碼換註冊碼 → 以註冊碼設定密碼完成註冊。
 */
interface AuthApi {

    /** 寄送註冊驗證碼到信箱或手機（[email] 也可是手機號碼） */
    suspend fun sendVerifyCode(email: String): Result<Unit>

    /** 以信箱收到的驗證碼換註冊碼 */
    suspend fun fetchToken(code: String, email: String): Result<String>

    /** 以手機收到的驗證碼換註冊碼 */
    suspend fun refreshSession(code: String, cellphone: String): Result<String>

    /** 以註冊碼替 [account] 設定密碼，完成註冊 */
    suspend fun resetPassword(registerCode: String, account: String, password: String): Result<Unit>
}
