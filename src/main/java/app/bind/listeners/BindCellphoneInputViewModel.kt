/*
 * Sends an SMS for a phone number on the repository's dispatcher and publishes the result once
 * through an event LiveData that the screen observes.
 */
package app.bind.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.EventLiveData
import livedata.MutableEventLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import setup.SetupApi
import sms.SmsResult

class BindCellphoneInputViewModel(
    private val repository: SetupApi
) : ViewModel() {
    val smsResult = MutableEventLiveData<SmsResult>()
    /**
     * Exposes smsResult under its read-only type so observers cannot post values.
     */
    val smsLiveData: EventLiveData<SmsResult> = smsResult

    fun getSms(cellphone: String) {
        viewModelScope.launch {
            val result = withContext(repository.dispatcher) { repository.sendSms(cellphone) }
            // Runs after withContext returns, back on viewModelScope's main dispatcher, so setting
            // the value here happens on the main thread.
            smsResult.setValue(result)
        }
    }
}
