/*
 * Storage of API logs behind suspend calls that report failures as a Result instead of throwing.
 */
package logrepository

import logmodel.ApiErrorInfo
import logmodel.ApiLog
import logmodel.ApiRequestInfo
import logmodel.ApiResponseInfo

/** The stored API logs, oldest first. */
interface ApiLogRepository {
    suspend fun createLog(
        baseUrl: String,
        endpoint: String,
        systemId: String,
        request: ApiRequestInfo,
        response: ApiResponseInfo,
        error: ApiErrorInfo,
    ): Result<ApiLog>

    /**
     * limit bounds how many logs one call reads or deletes.
     */
    suspend fun getLogs(limit: Int): Result<List<ApiLog>>

    suspend fun deleteLogs(limit: Int): Result<Unit>
}
