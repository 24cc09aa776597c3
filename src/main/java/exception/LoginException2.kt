package exception

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType

/**
 * 登入失敗：要顯示的錯誤對話框種類與失敗的伺服器動作
 */
class LoginException2(
    val loginErrorType: LoginErrorType,
    val loginApiAction: LoginApiAction
) : Exception("${loginApiAction.name}: ${loginErrorType.name}")
