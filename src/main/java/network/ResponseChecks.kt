package network

import app.network.parseResponse
import com.google.gson.Gson
import retrofit2.Response

/** The body of a successful response; otherwise throws the backend's error (see parseResponse). */
fun <T> parseBody(response: Response<T>, gson: Gson): T = response.parseResponse(gson)

/** Throws the backend's error unless the response is successful. */
fun checkSuccess(response: Response<*>, gson: Gson) {
    response.parseResponse(gson)
}
