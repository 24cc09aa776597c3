/*
 * Returns the Result<ApiReportInfo> from ClientInformationRepository.get() as is.
 */
package domain.clientinformation

import domain.model.ApiReportInfo
import domain.repository.ClientInformationRepository

class GetClientInformationUseCase(
    private val clientInformationRepository: ClientInformationRepository
) {
    suspend operator fun invoke(): Result<ApiReportInfo> {
        return clientInformationRepository.get()
    }
}
