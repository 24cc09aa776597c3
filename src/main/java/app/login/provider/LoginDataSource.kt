package app.login.provider

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode

/** The Facebook SDK's sign-in as the presenter runs it: the user signs in on Facebook's sheet, or the step fails. */
interface LoginDataSource {
    fun login(onSuccess: (Any?) -> Unit, onError: (Any?, LoginErrorCode, LoginApiAction) -> Unit)
}
