package setting

/**
 * Settings of the API log recorder: the log server's base URL (ending in "/") and how many logs
 * the api_log table keeps at most.
 */
data class RecorderSettings(
    val baseUrl: String,
    val maxLogCount: Int = 1000,
)
