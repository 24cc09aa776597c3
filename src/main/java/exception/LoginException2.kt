package exception

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.toErrorType

/**
 * 登入失敗：要顯示的錯誤對話框種類與失敗的伺服器動作
 */
class LoginException2(
    val loginErrorType: LoginErrorType,
    val loginApiAction: LoginApiAction = LoginApiAction.DEFAULT
) : Exception("${loginApiAction.name}: ${loginErrorType.name}") {

    /** A failure as the presenter reports it: an error code (its dialog is the type of the same name). */
    constructor(code: LoginErrorCode, source: LoginApiAction) : this(code.toErrorType(), source)

    /** The error code of the dialog type. */
    val code: LoginErrorCode
        get() = loginErrorType.errorCategory

    /** The dialog type (the auto login's name of [loginErrorType]). */
    val errorType: LoginErrorType
        get() = loginErrorType

    /** The server action (the auto login's name of [loginApiAction]). */
    val apiAction: LoginApiAction
        get() = loginApiAction

    /** The server action (or sign-in SDK) that failed. */
    val type: LoginApiAction
        get() = loginApiAction
}
