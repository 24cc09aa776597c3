package com.privovio.shaogaoinvoice.push

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun probe() {
        val c = RuntimeEnvironment.getApplication()
        println("APPS " + com.google.firebase.FirebaseApp.getApps(c))
        println("OPTS " + com.google.firebase.FirebaseOptions.fromResource(c))
        println("WM " + androidx.work.WorkManager.isInitialized())
        println("PROVIDERS " + c.packageManager.getPackageInfo(c.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.map { it.name })
    }
}
