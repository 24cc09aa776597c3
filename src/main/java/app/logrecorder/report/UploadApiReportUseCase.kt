package app.logrecorder.report

import apilog.DeleteApiLogsUseCase
import apilog.GetApiLogsUseCase
import app.logdata.model.ReportUploadRequest
import domain.clientinformation.GetClientInformationUseCase
import domain.model.ApiReportInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @property pendingReports returns the API logs waiting to be uploaded
 * @property reportInfoProvider provides the client information sent along with each report
 * @property reportCleaner deletes the stored API logs after an upload
 * @property reportUploader uploads a report to the server
 */

class UploadApiReportUseCase(
    private val pendingReports: GetApiLogsUseCase,
    private val reportInfoProvider: GetClientInformationUseCase,
    private val reportCleaner: DeleteApiLogsUseCase,
    private val reportUploader: ReportUploader,
) {
    suspend operator fun invoke(): Result<Unit> = withContext(Dispatchers.Default) {
        // Any getOrThrow failure stops the loop and is returned as a failure; batches already
        // uploaded and deleted stay done.
        runCatching {
            var basicInformation = reportInfoProvider().getOrThrow()
            var reports = pendingReports().getOrThrow()
            // Upload in batches until no logs remain or the client information is the empty placeholder
            while (reports.isNotEmpty() && basicInformation != ApiReportInfo.EMPTY) {
                reportUploader.upload(ReportUploadRequest(basicInformation, reports)).getOrThrow()
                // Deleting only after a successful upload keeps the logs stored for a later retry
                // if the upload fails.
                reportCleaner().getOrThrow()
                // Both are read again, so the loop ends once no logs remain.
                basicInformation = reportInfoProvider().getOrThrow()
                reports = pendingReports().getOrThrow()
            }
        }
    }

}
