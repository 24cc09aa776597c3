/*
 * Turns a ReportUploadRequest into one upload body and sends it on the dispatcher's primary
 * context, returning the outcome as a Result. Each item becomes one ApiReport that merges its own
 * fields with the request's shared info. Its optional request, response and error sections are
 * mapped only when present. An empty item list skips the network call and succeeds. An HTTP
 * failure or any thrown exception becomes a failed Result instead of propagating.
 */
package app.logdata.remote

import app.coroutines.DefaultDispatcher
import app.logdata.model.ReportUploadRequest
import app.source.DualProvider
import com.privovio.data_logdatarecorder.datasource.remote.api.uploadapireport.UploadApiReportRequestBody
import errors.UploadApiReportException
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * LogDataRemoteDataSource 的實現
 *
 * @property api [LogDataApi]
 * @property dispatcher 提供 CoroutineDispatcher 的 [DualProvider]
 */
internal class LogDataRemoteDataSourceImpl(
    private val api: LogDataApi,
    private val dispatcher: DualProvider = DefaultDispatcher()
) : LogDataRemoteDataSource {

    /**
     * @see [LogDataRemoteDataSource.uploadReport]
     */
    override suspend fun uploadReport(request: ReportUploadRequest): Result<Unit> =
        withContext(dispatcher.primary) {
            // Any exception thrown inside, including the UploadApiReportException below and errors
            // from the network call, is returned as Result.failure rather than thrown to the
            // caller.
            runCatching {
                // When there are no items, no request is sent and the call still returns success.
                if (request.items.isNotEmpty()) {
                    val info = request.info
                    // Presized to the item count; the reports keep the items' order.
                    val apiReports: MutableList<UploadApiReportRequestBody.ApiReport> =
                        ArrayList(request.items.size)
                    for (item in request.items) {
                        // info.clock.now() is called once per item, so reports in one batch each
                        // get their own timestamp read.
                        apiReports.add(
                            UploadApiReportRequestBody.ApiReport(
                                id = item.id,
                                version = info.version,
                                dateTime = info.clock.now(),
                                name = item.name,
                                type = item.type,
                                appName = info.appName,
                                appId = info.appId,
                                platform = info.platform,
                                sdk = info.sdk,
                                deviceId = info.deviceId,
                                request = item.request?.run {
                                    // Each nested section is built only when the item's matching
                                    // value is non-null; otherwise that field of the report is
                                    // null.
                                    UploadApiReportRequestBody.ApiReport.Request(
                                        time = time,
                                        headers = headers,
                                        params = params,
                                        method = method,
                                        url = url
                                    )
                                },
                                response = item.response?.run {
                                    UploadApiReportRequestBody.ApiReport.Response(
                                        time = time,
                                        status = status
                                    )
                                },
                                error = item.error?.run {
                                    UploadApiReportRequestBody.ApiReport.Error(
                                        time = time,
                                        message = message,
                                        errorCode = errorCode,
                                        subCode = subCode,
                                        statusCode = statusCode
                                    )
                                }
                            )
                        )
                    }
                    val body = UploadApiReportRequestBody(
                        apiReports = apiReports
                    )
                    // The request body holds every report, so the whole batch succeeds or fails as
                    // one call.
                    val result: Response<ResponseBody> = api.uploadReport(requestBody = body)
                    // isSuccessful means a 2xx status; for example, a 500 reply throws with code
                    // 500 and the raw response's message.
                    if (!result.isSuccessful) {
                        val response = result.raw()
                        throw UploadApiReportException(
                            response.code,
                            response.message
                        )
                    }
                }
                // Gives the same Unit success value whether or not an upload was made.
                Unit
            }
        }
}
