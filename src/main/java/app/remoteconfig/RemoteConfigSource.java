package app.remoteconfig;

import app.config.AppConfig;
import app.remoteconfig.result.FetchResult;

import kotlin.Result;

import kotlin.coroutines.Continuation;

/**
 * remote config source
 */
public interface RemoteConfigSource {

	/**
	 * get remote config
	 * @return remote config
	 */
	AppConfig getAppConfig();

	/**
	 * fetch and activate remote config
	 *
	 * @param remoteConfigSettings the settings
	 * @param continuation internal
	 * @return result
	 */
	Object fetchAndActivate(RemoteConfigSettings remoteConfigSettings,
							Continuation<? super Result<FetchResult>> continuation);
}
