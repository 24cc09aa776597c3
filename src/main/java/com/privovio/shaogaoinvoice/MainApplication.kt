package com.privovio.shaogaoinvoice

import analytics.AnalyticsInitializer
import holder.ApplicationHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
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

    companion object {
        @JvmStatic
        var instance: MainApplication? = null
    }
}
