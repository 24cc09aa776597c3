package app.notification

import java.io.Serializable

/**
 * Where the app goes when it is opened from a push or a dynamic link (PushNotificationParser,
 * DynamicLinkParser), and the TargetType a screen hands over in its intent.
 */
sealed class IntentExtras : Serializable {

    data class OpenUrl(val isNeedLogin: Boolean, val url: String) : IntentExtras()

    data object HomePage : IntentExtras()

    data object CrmParameter : IntentExtras()

    /** No target given: the ordinary start. */
    data object Default : IntentExtras()

    /** Targets of push targetType 1, 2 and 3, parsed by Gson from the push parameter. */
    class ExtraOne : IntentExtras()

    class ExtraTwo : IntentExtras()

    class ExtraThree : IntentExtras()

    enum class TargetType { DEFAULT, AFTER_LOGOUT }
}
