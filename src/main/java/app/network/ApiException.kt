package app.network

/**
 * A call the server answered with an error: [code] is the api's own code from the error body, or
 * the HTTP status when the body has none.
 */
class ApiException(val code: Int, message: String? = null) : Exception(message)
