package app.account

import androidx.lifecycle.Observer
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType

/** The password page's own kind (0) of the merged app.account.EventObserver: a failure's error dialog. */
internal class ResultEventObserver(private val fragment: RegistryCellphonePasswordFragment, private val kind: Int) :
    Observer<LoginErrorType> {
    override fun onChanged(value: LoginErrorType) {
        SelectionDialogFragment.newInstance(value, false, LoginApiAction.DEFAULT, fragment)
            .showDialog(fragment.parentFragmentManager, "Error_CustomDialog", true)
    }
}
