package com.privovio.data_logdatarecorder.workermanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cache.LogRecorderRegistry
import app.logrecorder.report.UploadApiReportUseCase

class UploadReportWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // Any thrown error, including NotInitializedException and a failed upload, returns failure, so
            // WorkManager does not retry this run.
            val reporter: UploadApiReportUseCase = LogRecorderRegistry.getRecorderApi()
            reporter().getOrThrow()
            Result.success()
        } catch (ex: Throwable) {
            Result.failure()
        }
    }
}
