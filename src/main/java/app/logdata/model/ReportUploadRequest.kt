package app.logdata.model

import domain.model.ApiReportInfo
import logmodel.ApiLog

/** One batch of logs to upload, with the client information sent along. */
data class ReportUploadRequest(
    val info: ApiReportInfo,
    val items: List<ApiLog>,
)
