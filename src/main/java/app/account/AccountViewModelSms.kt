package app.account

import androidx.lifecycle.viewModelScope
import app.dialog3.LoginErrorType
import kotlinx.coroutines.launch
import livedata.MutableEventLiveData
import login.LoginException
import login.VerifyCodeInfo

/** A code sent to [cellphone] (with [countryCode], no "+"), and how long it holds. */
class SmsSent(val countryCode: String, val cellphone: String, val info: VerifyCodeInfo)

/**
 * Asks the backend to send the bind code to the number: while the request runs, [AccountViewModel.progress]
 * and [AccountViewModel.getEnabled] (sending) are true; then [AccountViewModel.sent] or
 * [AccountViewModel.result] (the error's dialog type) gets the outcome.
 */
fun AccountViewModel.sendSMSByCellPhoneNumber(cellphone: String, countryCode: String) {
    val progressState = progress as MutableEventLiveData<Boolean>
    progressState.value = true
    enabled.value = true
    viewModelScope.launch {
        repository.getBindCellphoneVerifyCode(countryCode, cellphone).fold(
            onSuccess = { sent.value = SmsSent(countryCode, cellphone, it) },
            onFailure = {
                (result as MutableEventLiveData<LoginErrorType>).value =
                    (it as? LoginException)?.errorType ?: LoginErrorType.SERVER_ERROR
            }
        )
        progressState.value = false
        enabled.value = false
    }
}
