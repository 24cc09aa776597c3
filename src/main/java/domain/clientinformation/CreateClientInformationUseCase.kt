/*
 * Passes a client-information request to ClientInformationRepository.create, together with email,
 * date range, file name, url and invoice count, and returns its Result<ApiReportInfo> unchanged.
 */
package domain.clientinformation

import domain.model.ApiReportInfo
import domain.model.ClientInformationRequest
import domain.repository.ClientInformationRepository

class CreateClientInformationUseCase(
    private val clientInformationRepository: ClientInformationRepository
) {
    suspend operator fun invoke(
        clientInfo: ClientInformationRequest,
        email: String,
        startDate: String,
        endDate: String,
        fileName: String,
        url: String,
        invoiceCount: Int,
    ): Result<ApiReportInfo> {
        // The arguments are positional, so their order must match the parameter order of create.
        return clientInformationRepository.create(
            clientInfo,
            email,
            startDate,
            endDate,
            fileName,
            url,
            invoiceCount

        )
    }
}
