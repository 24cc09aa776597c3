package app.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The bind host's activity-wide view model: the one-time code that the SMS user consent read
 * ([onOneTimeCodeReceived]) reaches the verify page through [eventLiveData].
 */
class SharedViewModel : ViewModel() {
    private val oneTimeCode = MutableLiveData<String?>()

    val eventLiveData: LiveData<String?> get() = oneTimeCode

    fun onOneTimeCodeReceived(code: String) {
        oneTimeCode.value = code
    }
}
