package loginstate

/**
 * What a login-library page sets on its host (AlmeViaMainActivity.backPressHandler) while it must
 * answer the back key itself: while [isLoggedIn] holds, a back press runs [onResult] instead of
 * leaving the page.
 */
interface LoginStateListener {
    fun isLoggedIn(): Boolean

    fun onResult()
}
