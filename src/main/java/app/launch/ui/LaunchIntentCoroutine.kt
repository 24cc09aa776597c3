/*
 * Decides where the launch screen navigates, based on the intent that opened it. A payload passed
 * under the foreground extra is used first. Otherwise, a payload is rebuilt from the intent's
 * string extras. If a payload exists, it is tracked, handed to the activity and parsed into
 * navigation. Without one, the dynamic link parser decides, and the default destination is the
 * fallback.
 */
package app.launch.ui

import android.content.Intent
import android.os.Bundle
import app.broadcast.ChickBroadcast
import app.notification.IntentExtras as IntentNavigation
import app.notification.PushNotificationPayload
import app.notification.parse
import errors.MissingInstanceException
import tracking.Tracker
import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity

class LaunchIntentCoroutine(private val intent: Intent, private val activity: LaunchActivity) {

    suspend operator fun invoke() {
        val foregroundPayload: PushNotificationPayload? = intent.getParcelableExtra("foreground_notification_payload")
        val target: PushNotificationPayload?
        if (foregroundPayload != null) {
            target = foregroundPayload
        } else {
            // Only intents delivered by FCM carry a push payload in their extras
            target = if (!intent.hasExtra("google.message_id")) {
                null
            } else {
                // A missing title or message becomes an empty string, while the other missing
                // fields stay null.
                val title = intent.getStringExtra("title") ?: ""
                val msg = intent.getStringExtra("msg") ?: ""
                intent.getStringExtra("sound")
                // Numeric fields are parsed leniently: a value such as "abc" becomes null instead
                // of throwing.
                val targetType = intent.getStringExtra("targetType")?.toIntOrNull()
                val parameter = intent.getStringExtra("parameter")
                val commonTargetType = intent.getStringExtra("commonTargetType")?.toIntOrNull()
                val commonParameter = intent.getStringExtra("commonParameter")
                val sn = intent.getStringExtra("sn")?.toLongOrNull()
                val analyticsId = intent.getStringExtra("analyticsId")?.toLongOrNull()
                val deeplink = intent.getStringExtra("deeplink")
                PushNotificationPayload(
                        sn,
                        title,
                        msg,
                        commonTargetType,
                        commonParameter,
                        targetType,
                        parameter,
                        analyticsId,
                        deeplink,
                        intent.extras ?: Bundle.EMPTY
                )
            }
        }
        if (target != null) {
            // If no tracker instance exists, this throws before the payload is handled or any
            // navigation happens.
            val tracker = Tracker.instance ?: throw MissingInstanceException()
            tracker.track(ChickBroadcast("upgrade"))
            activity.handleNotificationPayload(target)
            val navigation: IntentNavigation = activity.gcmParser.parse(target)
            activity.navigate(navigation)
        } else {
            // No push payload: fall back to the dynamic link carried by the intent
            val navigation: IntentNavigation? = activity.dynamicLinkParser.parse(intent)
            activity.navigate(navigation ?: IntentNavigation.Default)
        }
    }
}
