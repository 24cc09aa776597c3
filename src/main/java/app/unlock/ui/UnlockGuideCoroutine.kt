package app.unlock.ui

import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import logging.Logger
import tracking.Tracker
import app.tracking.event.CharacterUnlockAllEvent
import errors.MissingInstanceException

/**
 * Any throw, including max() on empty serials or a missing Tracker, is only logged and leaves
 * unlockResult unchanged.
 */
suspend fun UnlockViewModel.unlockGuide(serials: RequestSerials) {
    try {
        val emptyApiResponse = networkHolder.networkInterface.unlockGuide(serials)
        if (emptyApiResponse.isSuccessful) {
            Logger.log(emptyApiResponse.body())
            if (serials.serials.max() == 20) {
                val tracker = Tracker.instance ?: throw MissingInstanceException()
                tracker.track(CharacterUnlockAllEvent("style_15"))
            }
            unlockResult.value = true
        } else {
            Logger.log(emptyApiResponse)
            unlockResult.value = false
        }
    } catch (e: Throwable) {
        Logger.log(e)
    }
}
