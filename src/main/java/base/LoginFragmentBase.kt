package base

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.login.dialog.BaseLoginFragment

/**
 * A login page that signs in (login.LoginFragment): its login state as a property, its error
 * dialogs shown on the UI thread, and the results of the account, Google and Facebook logins.
 */
abstract class LoginFragmentBase : BaseLoginFragment() {

    /** The login method of the flow now running (the presenter's login state). */
    var currentState: LoginMethod
        @JvmName("loginState") get() = getCurrentState()
        @JvmName("updateLoginState") set(value) = setCurrentState(value)

    override fun dispatchOnUiThread(code: LoginErrorType?, actionType: LoginApiAction?, isThreadSafe: Boolean) =
        showCustomDialogOnUi(code, actionType, isThreadSafe)

    /** Shows the dialog of [errorType] on the UI thread; the page may refresh its own views first. */
    abstract fun showCustomDialogOnUi(errorType: LoginErrorType?, apiAction: LoginApiAction?, isSuccess: Boolean)

    /** The dialog of [errorType] (the base's error dialog, HideKeyboardDialogTask). */
    fun showCustomDialog(errorType: LoginErrorType?, isSuccess: Boolean, apiAction: LoginApiAction?) =
        super.dispatchOnUiThread(errorType, apiAction ?: LoginApiAction.DEFAULT, isSuccess)

    /** The presenter's outcome of a login, each kind reported by the page (login state, listeners). */
    override fun onConfirm(isError: Boolean, errorCode: LoginErrorCode?, actionType: LoginApiAction?) =
        onLoginResult(isError, errorCode, actionType)

    override fun onCancel(isError: Boolean, errorCode: LoginErrorCode?, actionType: LoginApiAction?) =
        onLoginResult(isError, errorCode, actionType)

    private fun onLoginResult(isSuccess: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) =
        when (currentState) {
            LoginMethod.GOOGLE_LOGIN -> onGoogleLoginResult(isSuccess, errorCode, apiAction)
            LoginMethod.FACEBOOK_LOGIN -> onFacebookLoginResult(isSuccess, errorCode, apiAction)
            else -> onAccountLoginResult(isSuccess, errorCode, apiAction)
        }

    open fun onAccountLoginResult(success: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {}

    open fun onGoogleLoginResult(success: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {}

    open fun onFacebookLoginResult(success: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {}
}
