/*
 * Gets the FCM token and passes it, with the sn, analytics id, title and content from the input
 * data, to RemoteApi.retryPostRequest. A success finishes the work, a failed call returns retry,
 * and a missing token ends it as a failure.
 */
package com.privovio.notify_library.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import notification.web.RemoteApi
import org.koin.core.component.KoinComponent

class AddClickCountWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Koin resolves RemoteApi only on first access, so a run that fails on the token never looks
     * the service up.
     */
    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<RemoteApi>() }

    override suspend fun doWork(): Result {
        val sn =
            inputData.getLong("notify_library_argument_sn", 0L)
        val analyticsId = inputData.getLong("notify_library_argument_analytics_id", 0L)
        val title = inputData.getString("notify_library_argument_title").orEmpty()
        val content = inputData.getString("notify_library_argument_content").orEmpty()

        // Any exception from the Firebase task becomes null here and then fails the work without
        // retrying.
        val token = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
        if (token.isNullOrEmpty()) {
            //拿不到 token 資料
            return Result.failure()
        }
        // With counting from 0, at most two runs reach the request. The third run (count 2) gives
        // up.
        if(runAttemptCount > 1) {
            return Result.failure()
        }

        if (serviceLazy.value
                .retryPostRequest(sn, token, analyticsId, title, content)
                .isSuccess
        ) {
            return Result.success()
        } else {
            return Result.retry()
        }
    }
}
