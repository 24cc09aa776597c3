/*
 * Forwards a log deletion to the repository with the fixed argument 100.
 */
package apilog

import logrepository.ApiLogRepository

class DeleteApiLogsUseCase(
    private val repository: ApiLogRepository
) {
    suspend operator fun invoke(): Result<Unit> {
        return repository.deleteLogs(100)
    }
}
