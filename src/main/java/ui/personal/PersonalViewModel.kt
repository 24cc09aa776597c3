package ui.personal

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.invoice.CarrierRepository
import app.invoice.UserPreferences
import app.login.IsLatestPolling
import app.profile.ProfileApi

/**
 * The personal tab's model (built by ViewModelDefinitionK): the member's stored info, posted again
 * whenever a stored value changes (e.g. the nickname dialog's new nickname).
 */
class PersonalViewModel(
    application: Application,
    val userPreferences: UserPreferences,
    val carrierRepository: CarrierRepository,
    val profileApi: ProfileApi,
    val isLatestPolling: IsLatestPolling,
) : AndroidViewModel(application) {

    private val preferences: SharedPreferences = userPreferences.userSharedPreferences.preferences

    private val _userInfo = MutableLiveData(preferences)

    /** The member's stored preferences, posted on each change. */
    val userInfo: LiveData<SharedPreferences> = _userInfo

    /** Nothing in this app posts an open-prize status to the tab, so its observer never runs. */
    val openPrize: LiveData<Any?> = MutableLiveData()

    // Kept in a field: SharedPreferences holds its listeners weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ -> _userInfo.value = prefs }

    init {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onCleared() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
