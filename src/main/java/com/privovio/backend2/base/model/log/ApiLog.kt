package com.privovio.backend2.base.model.log

import com.google.gson.annotations.SerializedName

/**
 * What the backend is told about the calling app and device, sent as the trace context header.
 */
data class ApiLog(
    @SerializedName("appId") val appId: Int,
    @SerializedName("platform") val platform: Int,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("manufacturer") val manufacturer: String,
    @SerializedName("model") val model: String,
    @SerializedName("osVersion") val osVersion: String,
) {
    companion object {
        fun create(
            appId: Int,
            platform: Int,
            appVersion: String,
            manufacturer: String,
            model: String,
            osVersion: String,
        ): ApiLog = ApiLog(appId, platform, appVersion, manufacturer, model, osVersion)
    }
}
