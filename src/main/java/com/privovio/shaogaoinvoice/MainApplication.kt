package com.privovio.shaogaoinvoice

import analytics.AnalyticsInitializer
import app.backend.setup.BackendQualifiers
import app.di.AccountModule
import app.di.BackendSdkModule
import app.di.LoginModule
import app.di.MemberProfileModule
import app.di.ProfileModule
import app.di.ServiceModule
import app.di.core.CoreModule
import app.di.core2.CoreModuleHolder
import app.di2.DatabaseModule
import app.di.feature.FeatureModuleHolder
import app.di2.FeatureModule
import app.di2.NetworkModule
import app.di2.NetworkModule2
import app.di2.RepositoryModule
import androidx.work.Configuration
import com.privovio.data_logdatarecorder.LogDataRecorder
import holder.ApplicationHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import setting.RecorderSettings
import tracking.Tracker

/** The app's Application: starts Koin with the app's modules and analytics, and keeps itself as [instance]. */
class MainApplication : ApplicationHolder(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        @Suppress("UNCHECKED_CAST")
        Tracker.initialization(AnalyticsInitializer(this) as Tracker.TrackerInitScope.() -> Unit)
        startKoin {
            androidContext(this@MainApplication)
            modules(BackendQualifiers.backendModule, CoreModule.coreModule, DatabaseModule.module,
                NetworkModule2.networkModule, RepositoryModule.module, ServiceModule.module,
                FeatureModule.featureModule, FeatureModuleHolder.module, NetworkModule.module,
                BackendSdkModule.module, MemberProfileModule.memberProfileModule, LoginModule.loginModule,
                AccountModule.module, CoreModuleHolder.module, ProfileModule.profileModule)
            modules(app.di.MemberBindVerifyModule.module)
        }
        LogDataRecorder.initialization(this, RecorderSettings(getString(R.string.log_data_server_url)))
    }

    /**
     * WorkManager starts on first use with this configuration (recorder upload, push workers). The default
     * process is named (the package's): unnamed, WorkManager reads applicationInfo.processName, which
     * Robolectric leaves null when the application has meta-data, and runs no work as if in another process.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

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
