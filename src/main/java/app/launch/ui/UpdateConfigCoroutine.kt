/*
 * Fetches and activates remote config, then publishes an AppConfig to either the latest or the
 * regular LiveData, chosen by isLatest. On success the freshly fetched config is used. On failure,
 * the config already held by the remote config source is published, so an observer receives a
 * value in both cases.
 */
package app.launch.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import app.remote.RemoteConfigFetchParams

class UpdateConfigCoroutine(private val viewModel: LaunchViewModel, private val isLatest: Boolean) {

    suspend operator fun invoke() {
        val result = viewModel.remoteConfig.fetchAndActivate(RemoteConfigFetchParams(22))
        val liveData: MutableLiveData<AppConfig>
        val appConfig: AppConfig
        if (result.isSuccess) {
            val fetchAndActivateResult = result.getOrThrow()
            Log.d("success", "fetchAndActivateResult:$fetchAndActivateResult")
            liveData = if (isLatest) viewModel._latestAppConfig else viewModel._appConfig
            appConfig = fetchAndActivateResult.appConfig
        } else {
            appConfig = viewModel.remoteConfig.getAppConfig()
            Log.d("failure", "oldAppConfig:$appConfig")
            liveData = if (isLatest) viewModel._latestAppConfig else viewModel._appConfig
        }
        liveData.value = appConfig
    }
}
