/*
 * Runnable that has MemoryUtils process memory through the ActivityManager unless CrashGuard has
 * blocked MemoryUtils. Exceptions are dropped silently, while other Throwables, such as Errors, go
 * to CrashGuard.
 */
package app.memory

import android.app.ActivityManager
import app.core.AppContextProvider
import app.crash.CrashGuard

internal object ProcessMemoryTask : Runnable {
    override fun run() {
        if (CrashGuard.isBlocked(MemoryUtils::class.java)) {
            return
        }
        try {
            val systemService = AppContextProvider.getApplicationContext().getSystemService("activity")
            MemoryUtils.processMemory(systemService as ActivityManager)
        } catch (e: Exception) {
            // failures while reading the process state are ignored
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, MemoryUtils::class.java)
        }
    }
}
