/*
 * Uploads one report request; its outcome comes back wrapped in a Result.
 */
package app.logrecorder.report

import app.logdata.model.ReportUploadRequest

interface ReportUploader {
    suspend fun upload(request: ReportUploadRequest): Result<Unit>
}
