package com.privovio.shaogaoinvoice

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** The app's Application: starts Koin with the app's modules and keeps itself as [instance]. */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin {
            androidContext(this@MainApplication)
        }
    }

    companion object {
        @JvmStatic
        var instance: MainApplication? = null
    }
}
