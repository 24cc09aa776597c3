package app.account

import androidx.lifecycle.Observer
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import keyboard.hideKeyboard

/**
 * The phone page's own kind of the merged app.account.ResultObserver (kind 0, which stays out): a
 * failed code request shows its error dialog, with the page as the dialog's callback.
 */
class RegistryCellphoneErrorObserver(private val fragment: RegistryCellphoneFragment) : Observer<LoginErrorType> {
    override fun onChanged(value: LoginErrorType) {
        fragment.activity?.hideKeyboard()
        SelectionDialogFragment.newInstance(value, false, LoginApiAction.DEFAULT, fragment)
            .showDialog(fragment.parentFragmentManager, "Error_CustomDialog", true)
    }
}
