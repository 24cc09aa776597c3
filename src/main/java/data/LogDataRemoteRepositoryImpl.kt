/*
 * Uploads a report by passing the request to the remote data source and returning its Result
 * unchanged.
 */
package data

import app.logdata.model.ReportUploadRequest
import app.logdata.remote.LogDataRemoteDataSource
import app.logrecorder.report.ReportUploader

class LogDataRemoteRepositoryImpl(
    private val dataSource: LogDataRemoteDataSource,
) : ReportUploader {
    override suspend fun upload(request: ReportUploadRequest): Result<Unit> = dataSource.uploadReport(request)
}
