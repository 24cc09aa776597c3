package aaid

/**
 * Source of the Firebase Cloud Messaging token, handed back as a Result.
 */
interface AaidProvider {
    suspend fun getToken(): Result<String>
}
