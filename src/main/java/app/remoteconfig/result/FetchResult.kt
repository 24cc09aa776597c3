package app.remoteconfig.result

import app.config.AppConfig

/** What a successful fetch and activate of the remote config gives: the AppConfig now active. */
data class FetchResult(val appConfig: AppConfig)
