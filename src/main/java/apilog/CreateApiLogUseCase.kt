/*
 * Creates a log entry through the repository and returns it as a Result; a failed Result from
 * createLog or any thrown exception both come back as Result.failure.
 */
package apilog

import logmodel.ApiErrorInfo
import logmodel.ApiLog
import logmodel.ApiRequestInfo
import logmodel.ApiResponseInfo
import logrepository.ApiLogRepository

class CreateApiLogUseCase(
    private val repository: ApiLogRepository
) {
    suspend operator fun invoke(
        baseUrl: String,
        endpoint: String,
        systemId: String,
        request: ApiRequestInfo,
        response: ApiResponseInfo,
        errorInfo: ApiErrorInfo
    ): Result<ApiLog> {
        return try {
            // getOrThrow rethrows a failure from createLog, so the catch below turns it into
            // Result.failure.
            val newLog = repository.createLog(baseUrl, endpoint, systemId, request, response, errorInfo).getOrThrow()
            Result.success(newLog)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
