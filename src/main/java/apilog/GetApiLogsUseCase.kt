/*
 * Fetches logs from the repository with the fixed argument 100 and returns its Result as is.
 */
package apilog

import logmodel.ApiLog
import logrepository.ApiLogRepository

class GetApiLogsUseCase(
    private val repository: ApiLogRepository
) {
    suspend operator fun invoke(): Result<List<ApiLog>> {
        return repository.getLogs(100)
    }
}
