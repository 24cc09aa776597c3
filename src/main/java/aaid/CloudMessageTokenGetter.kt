/*
 * Fetches the Firebase Cloud Messaging token, saves it in ConfigUseCase under a fixed key and
 * returns it as a Result. The callback-based task is bridged into a coroutine with
 * suspendCancellableCoroutine. Any throwable, including one raised when the caller is cancelled,
 * is caught and returned as Result.failure.
 */
package aaid

import app.login3.ConfigUseCase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class  CloudMessageTokenGetter(
    private val sharedPreferenceManager : ConfigUseCase,
) : AaidProvider {

    override suspend fun getToken(): Result<String> {
        return try {
            Result.success(
                suspendCancellableCoroutine { continuation ->
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        if (it.isSuccessful) {
                            val token = it.result
                            sharedPreferenceManager.putString("almeVia_notificationToken", token)
                            continuation.resume(token)
                        } else {
                            // A failed task may carry no exception, so a fallback
                            // IllegalStateException keeps the failure path from being null.
                            val t = it.exception ?: IllegalStateException("Cannot get firebase messaging token.")
                            continuation.resumeWithException(t)
                        }
                    }
                }
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
