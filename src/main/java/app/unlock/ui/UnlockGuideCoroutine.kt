package app.unlock.ui

import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import logging.Logger
import tracking.Tracker
import app.tracking.event.CharacterUnlockAllEvent
import errors.MissingInstanceException
import kotlin.coroutines.cancellation.CancellationException

/**
 * A throw from the request is logged and sets unlockResult to false; a throw while tracking after
 * a successful unlock, including max() on empty serials or a missing Tracker, is only logged.
 */
suspend fun UnlockViewModel.unlockGuide(serials: RequestSerials) {
    try {
        val emptyApiResponse = networkHolder.networkInterface.unlockGuide(serials)
        if (emptyApiResponse.isSuccessful) {
            Logger.log(emptyApiResponse.body())
            unlockResult.value = true
            try {
                if (serials.serials.max() == 20) {
                    val tracker = Tracker.instance ?: throw MissingInstanceException()
                    tracker.track(CharacterUnlockAllEvent("style_15"))
                }
            } catch (e: Exception) {
                Logger.log(e)
            }
        } else {
            Logger.log(emptyApiResponse)
            unlockResult.value = false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger.log(e)
        unlockResult.value = false
    }
}
