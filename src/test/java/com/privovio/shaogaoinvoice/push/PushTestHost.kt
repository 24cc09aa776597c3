package com.privovio.shaogaoinvoice.push

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment

/**
 * Starts the manifest's content providers (Firebase, WorkManager) as a phone does before the app
 * runs; Robolectric doesn't. Their singletons of the test before are dropped first.
 */
object PushTestHost {
    fun startProviders() {
        FirebaseApp.clearInstancesForTest()
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        val context = RuntimeEnvironment.getApplication()
        val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        providers!!.sortedByDescending { it.initOrder }.forEach {
            if (it.name == InitializationProvider::class.java.name) {
                // its WorkManagerInitializer (androidx.startup runs each initializer once per process)
                // (Robolectric gives the process no name of the app's: this one is its default process)
                WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName().orEmpty()).build())
            } else {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        }
    }

    /** Runs block off the main thread while the main looper (where Play services tasks answer) runs. */
    @OptIn(DelicateCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }
}
