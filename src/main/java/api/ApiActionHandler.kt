package api

import android.content.Intent
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType

/**
 * A registry page as its sign-in steps report to it: loading shown while a request runs, the
 * error dialog of a failed step, and an intent to start (a sign-in sheet).
 */
interface ApiActionHandler {
    fun showLoading()

    fun hideLoading()

    fun showErrorDialog(code: LoginErrorType, apiAction: LoginApiAction)

    fun launchIntent(intent: Intent)
}
