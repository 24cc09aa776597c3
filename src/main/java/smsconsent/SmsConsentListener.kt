package smsconsent

import android.content.Intent

/** Takes the consent intent SmsMessageConsentReceiver gets with a one-time-code SMS, to show it to the user. */
fun interface SmsConsentListener {
    fun onConsentIntent(intent: Intent)
}
