package login.api

import app.dialog3.LoginErrorCode

/**
 * The host app's callback for a failed registration, kept by the login presenter
 * (profileHolder.cachedValue): cellphone accounts are reported to onCellphoneError, others to
 * onOtherError.
 */
interface ApiActionCallback {
    fun onCellphoneError(errorCode: LoginErrorCode)

    fun onOtherError(errorCode: LoginErrorCode)
}
