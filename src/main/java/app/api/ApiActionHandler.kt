package app.api

import android.content.Intent
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode

/**
 * The page a login flow of the presenter (app.login.LoginModule) reports to: loading shown while a
 * request runs, the error dialog of a failed step, and the result handed back when the login ends.
 */
interface ApiActionHandler {
    fun showLoading()

    fun hideLoading()

    fun showError(code: LoginErrorCode, source: LoginApiAction?)

    fun finishLogin(intent: Intent)
}
