package app.network

import app.invoice.UserPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored e-invoice platform access token to each request as a bearer authorization.
 */
class MoneyApiProvider(private val userPreferences: UserPreferences) : AuthInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userPreferences.userSharedPreferences.preferences.getString("access_token", "").orEmpty()
        val request = chain.request()
        if (token.isBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
