package remote

import retrofit2.Retrofit

/** The log recorder's Retrofit, built once by LogRecorderRegistry. */
class RetrofitProvider {
    companion object {
        @Volatile
        @JvmField
        var retrofit: Retrofit? = null
    }
}
