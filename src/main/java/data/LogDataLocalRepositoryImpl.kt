/*
 * Stores API call logs locally, then reads or trims them. Each operation switches to the given
 * dispatcher, which is IO unless another is passed, and turns any thrown error into a failed
 * Result. A log is serialized by Gson into one JSON column beside the time it was saved, and
 * reading parses each row back into an ApiLog.
 */
package data

import apilog.ApiLogDao
import com.google.gson.Gson
import com.privovio.data_logdatarecorder.datasource.db.entity.ApiLogEntity
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logmodel.ApiErrorInfo
import logmodel.ApiLog
import logmodel.ApiRequestInfo
import logmodel.ApiResponseInfo
import logrepository.ApiLogRepository

/**
 * The API logs in Room's api_log table: each row holds an [ApiLog] as Gson JSON and the time it
 * was recorded.
 */
class LogDataLocalRepositoryImpl(
    private val gson: Gson,
    private val dao: ApiLogDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ApiLogRepository {

    override suspend fun createLog(
        baseUrl: String,
        endpoint: String,
        systemId: String,
        request: ApiRequestInfo,
        response: ApiResponseInfo,
        error: ApiErrorInfo,
    ): Result<ApiLog> = withContext(dispatcher) {
        runCatching {
            // The id is a fresh random UUID; baseUrl and endpoint are joined with no separator, so
            // any slash must already be in one of them.
            val log = ApiLog(UUID.randomUUID().toString(), baseUrl + endpoint, systemId, request, response, error)
            // A null id lets the table assign one; the stored time is wall-clock milliseconds at
            // insert.
            dao.insert(ApiLogEntity(null, gson.toJson(log), System.currentTimeMillis()))
            log
        }
    }

    override suspend fun getLogs(limit: Int): Result<List<ApiLog>> = withContext(dispatcher) {
        // limit goes to the DAO unchanged; a row whose JSON fails to parse fails the whole call.
        runCatching { dao.getLogs(limit).map { gson.fromJson(it.content, ApiLog::class.java) } }
    }

    override suspend fun deleteLogs(limit: Int): Result<Unit> = withContext(dispatcher) {
        // The trailing Unit makes the block yield Unit whatever the DAO call returns.
        runCatching { dao.deleteLogs(limit); Unit }
    }
}
