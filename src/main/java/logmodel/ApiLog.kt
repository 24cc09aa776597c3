package logmodel

/** One recorded API call; stored as the JSON content of an api_log row. */
data class ApiLog(
    val id: String,
    val name: String,
    val type: String,
    val request: ApiRequestInfo?,
    val response: ApiResponseInfo?,
    val error: ApiErrorInfo?,
)

data class ApiRequestInfo(
    val time: Long,
    val headers: String,
    val params: String,
    val method: String,
    val url: String,
)

data class ApiResponseInfo(
    val time: Long,
    val status: Int,
)

data class ApiErrorInfo(
    val time: Long,
    val message: String,
    val errorCode: String,
    val subCode: String,
    val statusCode: Int,
)
