/*
 * Stores the application context and settings in LogRecorderRegistry, where ApiLogInterceptor
 * finds its repository, and schedules UploadReportWorker as unique periodic work.
 */
package com.privovio.data_logdatarecorder

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.cache.LogRecorderRegistry
import com.privovio.data_logdatarecorder.workermanager.UploadReportWorker
import java.util.concurrent.TimeUnit
import setting.RecorderSettings

/** Starts the API log recorder; called from Application.onCreate. */
object LogDataRecorder {
    const val UPLOAD_WORK_NAME = "upload_api_report"

    /** Sets up [LogRecorderRegistry] and schedules the hourly upload of the stored logs. */
    @JvmStatic
    fun initialization(context: Context, settings: RecorderSettings) {
        LogRecorderRegistry.appContext = context.applicationContext
        LogRecorderRegistry.settings = settings
        // Runs about once an hour, first after one hour, and only while a network connection is
        // available.
        val upload = PeriodicWorkRequestBuilder<UploadReportWorker>(1, TimeUnit.HOURS)
            .setInitialDelay(1, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP with a fixed unique name leaves an already scheduled upload untouched, so calling
        // this on every app start does not reset the hourly timer.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(UPLOAD_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, upload)
    }
}
