package app.network

import okhttp3.Interceptor

/**
 * Interceptor of the clients whose calls need the member's authorization.
 */
interface AuthInterceptor : Interceptor
