package com.privovio.shaogaoinvoice

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The app's Application: starts Koin with the app's modules and keeps itself as [instance]. */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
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
