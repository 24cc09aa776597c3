package app.logdata.remote

import app.logdata.model.ReportUploadRequest

interface LogDataRemoteDataSource {
    /** Posts the batch to the log server; a non-2xx answer is a failure. */
    suspend fun uploadReport(request: ReportUploadRequest): Result<Unit>
}
