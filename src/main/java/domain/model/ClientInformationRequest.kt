package domain.model

/** The app and device a report comes from. */
data class ClientInformationRequest(
    val version: String,
    val appName: String,
    val appId: String,
    val platform: String,
    val sdk: String,
    val deviceId: String,
)
