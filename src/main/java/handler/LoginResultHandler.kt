package handler

import app.dialog3.LoginErrorCode
import app.dialog3.LoginMethod

/**
 * The host app's receiver of the login library's page results (LoginSessionStore.resultHandler):
 * each step's outcome with the login method in force and, on failure, its error code.
 */
fun interface LoginResultHandler {
    fun handleResult(method: LoginMethod?, success: Boolean, errorCode: LoginErrorCode?)
}
