package app.login.listener

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod

/** Told by the presenter of each login's outcome and of the requests that follow a login. */
interface DialogCallback {
    fun onLoginSuccess(method: LoginMethod)

    fun onLoginFail(method: LoginMethod, code: LoginErrorCode, source: LoginApiAction)

    fun onRequestSuccess(method: LoginMethod)

    fun onRequestFail(method: LoginMethod, code: LoginErrorCode, source: LoginApiAction)

    /** A failed auto login, as its error dialog type (reported as the failure of its code). */
    fun onLoginFailure(loginMethod: LoginMethod, loginErrorType: LoginErrorType, apiAction: LoginApiAction?) =
        onLoginFail(loginMethod, loginErrorType.errorCategory, apiAction ?: LoginApiAction.AUTO_LOGIN)
}
