/*
 * Declares the suspend store for the client information sent with uploaded logs. create returns an
 * ApiReportInfo built from client details plus report fields, and get reads the latest one back;
 * both wrap the outcome in a Result.
 */
package domain.repository

import domain.model.ApiReportInfo
import domain.model.ClientInformationRequest

interface ClientInformationRepository {
    suspend fun create(
        clientInfo: ClientInformationRequest,
        email: String,
        startDate: String,
        endDate: String,
        fileName: String,
        url: String,
        invoiceCount: Int,
    ): Result<ApiReportInfo>

    /** The information last created, or [ApiReportInfo.EMPTY]. */
    suspend fun get(): Result<ApiReportInfo>
}
