package app.remoteconfig;

/**
 * Settings passed to fetchAndActivate; the timeout and fetch interval are in milliseconds.
 */
public interface RemoteConfigSettings {

	/**
	 * app version
	 *
	 * @return app version
	 */
	int getAppVersionCode();

	/**
	 * remote config fetch timeout
	 *
	 * @return fetch remote config timeout
	 */
	long getTimeoutMillis();

	/**
	 * remote config fetch interval
	 *
	 * @return fetch remote config interval
	 */
	long getFetchIntervalMillis();

	/**
	 * get current available remote config cache version
	 * @return current available remote config cache version
	 */
	int getCacheVersion();
}
