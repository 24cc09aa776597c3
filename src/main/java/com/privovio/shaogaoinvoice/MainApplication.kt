package com.privovio.shaogaoinvoice

import analytics.AnalyticsInitializer
import holder.ApplicationHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import tracking.Tracker

/** The app's Application: starts Koin with the app's modules and analytics, and keeps itself as [instance]. */
class MainApplication : ApplicationHolder() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        @Suppress("UNCHECKED_CAST")
        Tracker.initialization(AnalyticsInitializer(this) as Tracker.TrackerInitScope.() -> Unit)
        startKoin {
            androidContext(this@MainApplication)
        }
    }

    /** Stops the graph with the process (the host calls this between runs), so a new start finds none. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object {
        @JvmStatic
        var instance: MainApplication? = null
    }
}
