package host

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import smsconsent.SmsConsentListener

/**
 * The activity hosting a bind flow's pages: SmsConsent registers its receiver on [hostActivity], and a
 * consent intent the receiver gets is launched through [launchSmsConsent] (result request code 412).
 */
interface BindHost : SmsConsentListener {
    fun hostActivity(): AppCompatActivity

    fun launchSmsConsent(intent: Intent)

    override fun onConsentIntent(intent: Intent) = launchSmsConsent(intent)
}
