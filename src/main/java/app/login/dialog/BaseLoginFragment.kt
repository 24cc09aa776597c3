/*
 * A base fragment for login pages hosted in AlmeViaMainActivity. It reads and writes the login
 * state held by the host's presenter, registers itself as the presenter's view, and passes
 * loading, intent and finish requests on to the host. Tasks given to registerTask are kept until
 * onDestroy cancels them. Error-dialog callbacks that carry a non-null error code go to the open
 * hooks, with a missing action replaced by LoginApiAction.DEFAULT. API failures run a
 * HideKeyboardDialogTask on the UI thread.
 */
package app.login.dialog

import android.content.Intent
import androidx.fragment.app.Fragment
import app.api.ApiActionHandler
import app.callback.DialogCallback
import apitask.Cancelable
import apitask.ResultListener
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import com.privovio.almevia.view.base.AlmeViaMainActivity

open class BaseLoginFragment : Fragment(), ResultListener, DialogCallback, ApiActionHandler {
    @JvmField
    val pendingTasks: MutableList<Cancelable<*, *>> = mutableListOf()

    /**
     * 取得當前登入的狀態
     */
    fun getCurrentState(): LoginMethod = loginActivity
        ?.presenter?.loginManager?.loginState ?: LoginMethod.DEFAULT

    /**
     * 更新當前登入的狀態
     */
    fun setCurrentState(newState: LoginMethod) {
        // Does nothing when there is no host presenter or loginManager.
        loginActivity?.presenter?.loginManager?.loginState = newState
    }

    fun bindToLoginController() {
        // Does nothing until the fragment is attached to an AlmeViaMainActivity, because
        // loginActivity is null before that.
        loginActivity?.presenter?.loginView = this
    }


    override fun onDestroy() {
        pendingTasks.forEach {
            it.cancel()
        }
        pendingTasks.clear()
        super.onDestroy()
    }

    override fun onDialogDismissed() {}

    override fun registerTask(task: Cancelable<*, *>) {
        pendingTasks.add(task)
    }

    override fun onSkipped() {
        // nothing to do.
    }

    override fun onConfirm(
        isError: Boolean,
        errorCode: LoginErrorCode?,
        actionType: LoginApiAction?
    ) {
        // A null errorCode calls no hook. For example, onConfirm(true, code, null) calls
        // onRetry(true, code, DEFAULT), with isError passed unchanged as the first argument.
        errorCode?.let { onRetry(isError, it, actionType ?: LoginApiAction.DEFAULT) }
    }

    /** A page's answer to its error dialog's confirm (retry) button; nothing by default. */
    open fun onRetry(isSuccess: Boolean, errorCode: LoginErrorCode, apiAction: LoginApiAction) {}

    /** A page's answer to its error dialog's cancel button; nothing by default. */
    open fun onDialogCancel(isSuccess: Boolean, errorCode: LoginErrorCode, apiAction: LoginApiAction) {}

    /** A page's answer to its error dialog's dismissal; nothing by default. */
    open fun onDialogDismiss(isSuccess: Boolean, errorCode: LoginErrorCode, apiAction: LoginApiAction) {}

    override fun onApiFailure(code: LoginErrorType, apiAction: LoginApiAction) {
        // Always passes isThreadSafe as false.
        dispatchOnUiThread(code, apiAction, false)
    }

    override fun onCancel(
        isError: Boolean,
        errorCode: LoginErrorCode?,
        actionType: LoginApiAction?
    ) {
        errorCode?.let { onDialogCancel(isError, it, actionType ?: LoginApiAction.DEFAULT) }
    }

    override fun onDismiss(isError: Boolean, errorCode: LoginErrorCode?, actionType: LoginApiAction?) {
        errorCode?.let { onDialogDismiss(isError, it, actionType ?: LoginApiAction.DEFAULT) }
    }

    override fun startIntent(intent: Intent) {
        activity?.startActivity(intent)
    }

    /** The host's loading overlay, while a request of the presenter runs for this page. */
    override fun showLoading() {
        loginActivity?.showLoading()
    }

    override fun hideLoading() {
        loginActivity?.hideLoading()
    }

    /** A finished login ends the host with the presenter's result. */
    override fun finishLogin(intent: Intent) {
        loginActivity?.finishLogin(intent)
    }

    /**
     * Null when the fragment is detached or hosted elsewhere; every host call above then does
     * nothing.
     */
    val loginActivity: AlmeViaMainActivity? get() =
        activity as? AlmeViaMainActivity

    open fun dispatchApiCode(code: LoginErrorType, actionType: LoginApiAction?) {
        dispatchOnUiThread(code, actionType, false)
    }

    open fun dispatchOnUiThread(
        code: LoginErrorType?,
        actionType: LoginApiAction?,
        isThreadSafe: Boolean
    ) {
        // If the fragment has no activity, the task is not run.
        activity?.runOnUiThread(
            HideKeyboardDialogTask(this, code, isThreadSafe, actionType)
        )
    }

    companion object {
        const val defaultFlags: Int = 0
    }
}
