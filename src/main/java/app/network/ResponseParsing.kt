package app.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * The body of a successful response; otherwise throws [ApiException] with the code and message of
 * the error body ({"code"|"statusCode": n, "message": "..."}), or the HTTP status.
 */
fun <T> Response<T>.parseResponse(gson: Gson): T {
    val body = body()
    if (isSuccessful && body != null) return body
    val error = runCatching { gson.fromJson(errorBody()?.string(), JsonObject::class.java) }.getOrNull()
    val code = (error?.get("code") ?: error?.get("statusCode"))?.let { runCatching { it.asInt }.getOrNull() } ?: code()
    throw ApiException(code, error?.get("message")?.asString ?: message())
}
