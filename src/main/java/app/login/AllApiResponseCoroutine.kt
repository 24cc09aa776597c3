/*
 * Suspending callable that returns the auto-login manager's auth type and expiry time.
 */
package app.login

/**
 * 取得 Auth相關資料
 */
internal class AllApiResponseCoroutine(
    private val loginModule: LoginModule
) {
    suspend operator fun invoke() = loginModule.autoLoginManager.getAuthTypeAndExpiredTime()
}
