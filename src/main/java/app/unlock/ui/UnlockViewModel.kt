package app.unlock.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.invoice.NetworkHolder
import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import kotlinx.coroutines.launch
import zenlerex.ZenleRexModel

/** Archives the styles a level-up unlocked (the unlock dialog's button). */
class UnlockViewModel(val networkHolder: NetworkHolder) : ViewModel() {

    /** true once the server took the serials, false when it refused them. */
    val unlockResult = MutableLiveData<Boolean>()

    val unlockState: LiveData<UnlockState> = unlockResult.map { if (it) UnlockState.Success else UnlockState.Failure }

    fun sendSerials(styles: List<ZenleRexModel>) {
        viewModelScope.launch { unlockGuide(RequestSerials(styles.map { it.style.index })) }
    }
}
