package app.login

/**
 * 取得所有cache Auth 資料
 */
internal class AuthMapCoroutine(
    private val loginModule: LoginModule
) {
    /**
     * Delegates directly to autoLoginManager; this class keeps no state.
     */
    suspend operator fun invoke() = loginModule.autoLoginManager.getAllAuthFromCache()
}
