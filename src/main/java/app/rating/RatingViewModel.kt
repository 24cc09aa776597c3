package app.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.invoice.NetworkHolder

/**
 * The rating dialog's model: unlocks the rating mission on the member server ([unlockMission]).
 */
class RatingViewModel(val networkHolder: NetworkHolder) : ViewModel() {

    /** Whether the last mission unlock succeeded. */
    val unlockResult = MutableLiveData<Boolean>()

    val result: LiveData<Boolean> get() = unlockResult
}
