/*
 * Sends a mission unlock request over the network and publishes the outcome as a Boolean through a
 * read-only LiveData that the dialog observes.
 */
package banana

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import kotlinx.coroutines.launch
import logging.Logger
import java.io.IOException

class ZenleRexViewModel(
    @JvmField val userUseCase: UserPreferences,
    private val growUseCase: NetworkHolder
) : ViewModel() {
    private val mutableUnlocked: MutableLiveData<Boolean> = MutableLiveData()

    val unlocked: LiveData<Boolean>
        get() = mutableUnlocked

    /**
     * Runs in viewModelScope, which is cancelled when the view model is cleared and runs on the
     * main thread, so setting value directly is allowed. Only IOException maps to false; any other
     * exception propagates.
     */
    fun unlockStyle(mission: Int) {
        viewModelScope.launch {
            try {
                val networkResult =
                    growUseCase.networkInterface.unlockMission(mission)
                Logger.log(networkResult.body())
                // Observers learn whether the server took the mission.
                mutableUnlocked.value = networkResult.isSuccessful
            } catch (e: IOException) {
                mutableUnlocked.value = false
            }
        }
    }
}
