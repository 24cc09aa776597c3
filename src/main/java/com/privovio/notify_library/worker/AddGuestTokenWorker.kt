/*
 * Reads the FCM token and hands it to RemoteApi.fetchUser, turning the result into success or
 * retry.
 */
package com.privovio.notify_library.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import notification.web.RemoteApi
import org.koin.core.component.KoinComponent

/**
 * 新增未登入狀態的 token 到後端
 *
 * @property serviceLazy [RemoteApi]
 */
class AddGuestTokenWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<RemoteApi>() }

    override suspend fun doWork(): Result {
        val token = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull()
        // A null or empty token returns failure, not retry, so WorkManager never reschedules this
        // work for that reason.
        if (token.isNullOrEmpty()) {
            //拿不到 token 資料
            return Result.failure()
        }
        // Attempts 0 and 1 call fetchUser. If the second call fails too, it asks for a retry, and
        // the third run ends here.
        if(runAttemptCount > 1) {
            return Result.failure()
        }

        if (serviceLazy.value.fetchUser(token).isSuccess) {
            return Result.success()
        } else {
            return Result.retry()
        }
    }
}
