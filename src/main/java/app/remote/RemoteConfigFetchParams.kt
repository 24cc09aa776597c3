package app.remote

import app.remoteconfig.RemoteConfigSettings

/** Fetch settings for the given app version: 10 s timeout, at most one fetch an hour. */
class RemoteConfigFetchParams(private val appVersionCode: Int) : RemoteConfigSettings {
    override fun getAppVersionCode(): Int = appVersionCode
    override fun getTimeoutMillis(): Long = 10_000L
    override fun getFetchIntervalMillis(): Long = 3_600_000L
    override fun getCacheVersion(): Int = 1
}
