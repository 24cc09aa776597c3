/*
 * Keeps one report-info record in memory for the life of the process: create builds it from the
 * client data plus the report's email, dates, file, url and count and stores it, and get returns
 * the last one stored.
 */
package data

import domain.model.ApiReportInfo
import domain.model.ClientInformationRequest
import domain.repository.ClientInformationRepository

/** The recorder's one client information store, kept in memory for the process. */
object ClientInformationRepositoryProvider {
    @JvmField
    val repository: ClientInformationRepository = object : ClientInformationRepository {
        // Volatile so a record written by create on one thread is seen by get on another; it
        // starts as ApiReportInfo.EMPTY.
        @Volatile
        private var info = ApiReportInfo.EMPTY

        override suspend fun create(
            clientInfo: ClientInformationRequest,
            email: String,
            startDate: String,
            endDate: String,
            fileName: String,
            url: String,
            invoiceCount: Int,
        ): Result<ApiReportInfo> = runCatching {
            // A negative count throws inside runCatching, so create returns a failure and info
            // keeps its previous value.
            require(invoiceCount >= 0) { "invoiceCount must not be negative" }
            with(clientInfo) {
                ApiReportInfo(version, appName, appId, platform, sdk, deviceId, email, startDate, endDate, fileName, url, invoiceCount)
            }.also { info = it }
        }

        // Never fails; it returns EMPTY until the first successful create.
        override suspend fun get(): Result<ApiReportInfo> = Result.success(info)
    }
}
