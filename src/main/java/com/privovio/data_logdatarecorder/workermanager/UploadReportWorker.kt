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

    private val reporter: UploadApiReportUseCase = LogRecorderRegistry.getRecorderApi()

    override suspend fun doWork(): Result {
        return try {
            // Any thrown error, including a failed result from uploadReports, returns failure, so
            // WorkManager does not retry this run.
            reporter.uploadReports().getOrThrow()
            Result.success()
        } catch (ex: Throwable) {
            Result.failure()
        }
    }
}
