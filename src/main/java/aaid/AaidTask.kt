package aaid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the advertising id; start() runs saveAaid() off the main thread. */
interface AaidTask {
    fun saveAaid()

    suspend fun start() = withContext(Dispatchers.IO) { saveAaid() }
}
