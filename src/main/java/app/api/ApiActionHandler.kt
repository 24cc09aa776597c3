package app.api

import android.content.Intent
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.toErrorType

/**
 * The page a login flow of the presenter (app.login.LoginModule) reports to: loading shown while a
 * request runs, the error dialog of a failed step, and the result handed back when the login ends.
 */
interface ApiActionHandler {
    fun showLoading()

    fun hideLoading()

    /** A failed step's code, shown as the dialog of its error type. */
    fun showError(code: LoginErrorCode, source: LoginApiAction?) =
        onApiFailure(code.toErrorType(), source ?: LoginApiAction.DEFAULT)

    /** The error dialog of [code] for the request [apiAction]. */
    fun onApiFailure(code: LoginErrorType, apiAction: LoginApiAction)

    fun finishLogin(intent: Intent)

    /** Opens a screen of the flow (an outside sign-in page, a web page). */
    fun startIntent(intent: Intent)
}
