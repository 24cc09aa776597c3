package app.account

import androidx.lifecycle.viewModelScope
import app.dialog3.LoginErrorType
import kotlinx.coroutines.launch
import livedata.MutableEventLiveData
import login.LoginException

/**
 * Makes the signed-in guest a cellphone member with [password], by the SMS [smsCode] sent to the
 * number: success posts (true, password) to [ProfileViewModel.progressState]; a failure posts its
 * dialog type through [ProfileViewModel.postResult].
 */
fun ProfileViewModel.postResult(countryCode: String, cellphone: String, smsCode: String, password: String) {
    viewModelScope.launch {
        repository.convertGuestBySms(countryCode, cellphone, smsCode, password).fold(
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                (progressState.value as MutableEventLiveData<Pair<Boolean, String>>).value = Pair(true, password)
            },
            onFailure = { ProfileViewModel.postResult(this@postResult, (it as? LoginException)?.errorType ?: LoginErrorType.SERVER_ERROR) }
        )
    }
}
