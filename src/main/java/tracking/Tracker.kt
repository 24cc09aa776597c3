package tracking

import android.os.Bundle
import app.parameters.ParameterHolder
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics sender. The Application sets it up once through [initialization]; each
 * event is sent to Firebase Analytics under its name with its parameters.
 */
class Tracker private constructor(@JvmField val firebaseAnalytics: FirebaseAnalytics?) {

    fun track(event: ParameterHolder) {
        val params = Bundle()
        for (parameter in event.parameters) {
            params.putString(parameter.key, parameter.value)
        }
        firebaseAnalytics?.logEvent(event.name, params)
    }

    /** What the init block sets up. */
    class TrackerInitScope {
        @JvmField
        var analytics: FirebaseAnalytics? = null
    }

    companion object {
        /** Null until [initialization] ran; callers throw MissingInstanceException then. */
        @JvmField
        var instance: Tracker? = null

        @JvmStatic
        fun initialization(block: TrackerInitScope.() -> Unit) {
            instance = Tracker(TrackerInitScope().apply(block).analytics)
        }
    }
}
