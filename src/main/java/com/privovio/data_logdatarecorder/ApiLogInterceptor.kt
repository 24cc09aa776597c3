package com.privovio.data_logdatarecorder

import apilog.CreateApiLogUseCase
import app.cache.LogRecorderRegistry
import java.io.IOException
import kotlinx.coroutines.runBlocking
import logmodel.ApiErrorInfo
import logmodel.ApiRequestInfo
import logmodel.ApiResponseInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records each call of the client it is added to in the API log recorder (the api_log table that
 * UploadReportWorker uploads): base URL (scheme, host and port), endpoint (path and query), the
 * host as system id, the request's time, headers (without Authorization), query, method and url,
 * and the answer's time and status, or the error that ended the call. A call goes on whether or not
 * it could be recorded (the recorder is set up by Application.onCreate).
 */
class ApiLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val sent = System.currentTimeMillis()
        val requestInfo = ApiRequestInfo(
            sent, request.headers.newBuilder().removeAll("Authorization").build().toString(),
            url.encodedQuery.orEmpty(), request.method, url.toString(),
        )
        val baseUrl = url.newBuilder().encodedPath("/").query(null).build().toString()
        val endpoint = url.toString().removePrefix(baseUrl)
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            val now = System.currentTimeMillis()
            record(baseUrl, endpoint, url.host, requestInfo, ApiResponseInfo(now, 0),
                ApiErrorInfo(now, e.message.orEmpty(), e.javaClass.simpleName, "", 0))
            throw e
        }
        val now = System.currentTimeMillis()
        record(baseUrl, endpoint, url.host, requestInfo, ApiResponseInfo(now, response.code),
            ApiErrorInfo(now, if (response.isSuccessful) "" else response.message, "${response.code}", "", response.code))
        return response
    }

    private fun record(
        baseUrl: String, endpoint: String, systemId: String,
        request: ApiRequestInfo, response: ApiResponseInfo, error: ApiErrorInfo,
    ) {
        runCatching {
            runBlocking { CreateApiLogUseCase(LogRecorderRegistry.getLocalRepository())(baseUrl, endpoint, systemId, request, response, error) }
        }
    }
}
