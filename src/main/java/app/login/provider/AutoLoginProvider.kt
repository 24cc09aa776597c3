package app.login.provider

/**
 * 以保存的 refresh token 自動登入
 */
interface AutoLoginProvider {
    suspend fun autoLogin(): Result<Unit>
}
