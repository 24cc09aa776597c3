package login

import android.view.View
import credentials.Credentials

/**
 * The saved-login cache's attempt limit before a login of the page: past it (AccountValidator) the
 * page asks the picture captcha instead of logging in; once the captcha is shown, the login button
 * has checked it and the login goes ahead.
 */
internal suspend fun LoginFragment.passesAttemptLimit(account: String, password: String): Boolean {
    if (binding?.captchaGroup?.visibility == View.VISIBLE) return true
    if (account.contains("@")) {
        loginViewModel.canLoginWithEmail(account, password)
    } else {
        loginViewModel.canLoginWithCellphone(account, password)
    }
    return loginViewModel.uiEvents.value is Credentials.DirectCredentials
}
