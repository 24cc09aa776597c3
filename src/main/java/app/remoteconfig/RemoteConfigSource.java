package app.remoteconfig;

import app.config.AppConfig;
import app.remoteconfig.result.FetchResult;

import pl.h_2;

import tl.d_2;

/**
 * remote config source
 */
public interface RemoteConfigSource {

	/**
	 * get remote config
	 * @return remote config
	 */
	AppConfig getRemoteConfig();

	/**
	 * fetch and activate remote config
	 *
	 * @param remoteConfigSettings the settings
	 * @param continuation internal
	 * @return result
	 */
	Object fetchAndActivate(RemoteConfigSettings remoteConfigSettings,
							d_2<? super h_2<FetchResult>> continuation);
}
