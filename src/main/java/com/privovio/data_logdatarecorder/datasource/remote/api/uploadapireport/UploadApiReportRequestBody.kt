/*
 * The request body of one upload batch. Each report nests a request part, a response part and an
 * error part, and any of the three may be null; the property names form the JSON shape that is
 * sent.
 */
package com.privovio.data_logdatarecorder.datasource.remote.api.uploadapireport

/** Body of POST logDataRecords: the reports of one batch. */
data class UploadApiReportRequestBody(
    val apiReports: List<ApiReport>,
) {
    data class ApiReport(
        val id: String,
        val version: String,
        val dateTime: Long,
        val name: String,
        val type: String,
        val appName: String,
        val appId: String,
        val platform: String,
        val sdk: String,
        val deviceId: String,
        val request: Request?,
        val response: Response?,
        val error: Error?,
    ) {
        data class Request(val time: Long, val headers: String, val params: String, val method: String, val url: String)

        data class Response(val time: Long, val status: Int)

        /**
         * errorCode is text, while statusCode carries the numeric HTTP status.
         */
        data class Error(val time: Long, val message: String, val errorCode: String, val subCode: String, val statusCode: Int)
    }
}
