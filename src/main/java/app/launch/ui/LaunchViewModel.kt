/*
 * Holds the launch screen's dependencies and the LiveData that the launch coroutines write to.
 * Each coroutine sets an underscore-prefixed mutable field, and observers read the matching
 * read-only view. getUpdateStatus turns one remote config number into an update status. Any
 * exception along the way is logged and yields NoUpdate.
 */
package app.launch.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.configkey.RemoteConfigKey
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import logging.Logger as ErrorLogger
import app.login.IsLatestPolling
import app.remote.UpdateVersionStateKey
import app.remoteconfig.RemoteConfigSource
import app.launch.update.UpdateStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LaunchViewModel(
        val userUseCase: UserPreferences,
        val growUseCase: NetworkHolder,
        val isLatestPolling: IsLatestPolling,
        val remoteConfig: RemoteConfigSource,
        ) : ViewModel() {

    /**
     * UpdateConfigCoroutine writes this field when its isLatest flag is true; otherwise that
     * coroutine writes _appConfig.
     */
    val _latestAppConfig: MutableLiveData<AppConfig> = MutableLiveData()
    val latestAppConfig: LiveData<AppConfig> = _latestAppConfig

    val _appConfig: MutableLiveData<AppConfig> = MutableLiveData()
    val appConfig: LiveData<AppConfig> = _appConfig

    val _isCarrierRecorded: MutableLiveData<Boolean> = MutableLiveData()
    val isCarrierRecorded: LiveData<Boolean> = _isCarrierRecorded

    val _error: MutableLiveData<Throwable> = MutableLiveData()
    val error: LiveData<Throwable> = _error

    fun getUpdateStatus(): UpdateStatus {
        return try {
            // 使用 Firebase Remote Config
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configKey: RemoteConfigKey<Long> = UpdateVersionStateKey()
            val key = configKey.key
            // Reads the first type argument of the key class's direct generic superclass; if that
            // superclass isn't parameterized, the cast throws and the catch returns NoUpdate.
            val type: Type = (configKey.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            // The value is read by the key's declared type and then used as a Long
            val value: Any = when (type) {
                Long::class.javaObjectType -> firebaseRemoteConfig.getLong(key)
                String::class.java -> firebaseRemoteConfig.getString(key)
                Boolean::class.javaObjectType -> firebaseRemoteConfig.getBoolean(key)
                Double::class.javaObjectType -> firebaseRemoteConfig.getDouble(key)
                else -> throw IllegalArgumentException("不支援的類型")
            }
            // Only a Long-typed key survives this cast; a string, boolean or double value throws
            // ClassCastException and ends in NoUpdate.
            val number = value as Long
            // For example, a remote value of 2 gives InReview, while 1 or any other unlisted
            // number gives NoUpdate.
            when (number) {
                -2L -> UpdateStatus.Unsupported
                -1L -> UpdateStatus.ForceUpdate
                2L -> UpdateStatus.InReview
                0L -> UpdateStatus.SuggestUpdate
                else -> UpdateStatus.NoUpdate
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            UpdateStatus.NoUpdate
        }
    }
}
