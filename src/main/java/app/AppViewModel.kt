package app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The login host's activity-wide view model that its pages share: [liveData] is true while the
 * verify-code page is being left for the page after it, so the page ignores late results and the
 * back key meanwhile.
 */
class AppViewModel : ViewModel() {
    val liveData = MutableLiveData<Boolean>()
}
