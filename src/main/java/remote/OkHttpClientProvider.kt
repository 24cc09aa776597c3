package remote

import okhttp3.OkHttpClient

/** The log recorder's own HTTP client. */
class OkHttpClientProvider {
    companion object {
        @JvmField
        val client: OkHttpClient = OkHttpClient()
    }
}
