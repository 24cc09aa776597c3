package app.nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.invoice.UserPreferences
import app.profile.ProfileApi

/**
 * The nickname dialog's model: sends the new nickname ([changeNickName]) and keeps it on success.
 */
class NicknameViewModel(val profileApi: ProfileApi, val userPreferences: UserPreferences) : ViewModel() {

    /** Whether the last change was accepted by the profile service. */
    val nickNameChanged = MutableLiveData<Boolean>()

    val changeNickNameResult: LiveData<Boolean> get() = nickNameChanged
}
