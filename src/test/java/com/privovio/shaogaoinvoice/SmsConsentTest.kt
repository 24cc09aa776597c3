/*
 * Checks the SmsConsent helpers under Robolectric. A broadcast carrying a consent intent is handed
 * to the BindHost's launchSmsConsent, and unregistering clears the receiver's listener reference.
 * handleActivityResult claims request code 412 and passes a code to its callback only on
 * RESULT_OK. Each test builds its own activity, host and intents, so no state passes between them.
 */
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import host.BindHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sms.SmsConsent

/** SMS user consent of the bind pages: the receiver hands the consent intent to the host; the OTP is read off the SMS. */
@RunWith(RobolectricTestRunner::class)
class SmsConsentTest {

    /**
     * Wraps a message the way the consent result carries it, under EXTRA_SMS_MESSAGE; the tests
     * pass it straight to handleActivityResult as the returned data.
     */
    private fun result(message: String?) =
        Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun receiverLaunchesTheConsentIntentThroughTheHost() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val launched = mutableListOf<Intent>()
        val host = object : BindHost {
            override fun hostActivity() = activity
            override fun launchSmsConsent(intent: Intent) { launched += intent }
        }
        val receiver = SmsConsent.registerSmsReceiver(host)
        // Play services sends the broadcast holding its SEND permission
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("consent.screen")
        val extras = Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        }
        // A SUCCESS status plus the consent intent under EXTRA_CONSENT_INTENT is what the receiver
        // reads. The host only records what it is asked to launch, and the check compares those
        // intents by action.
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras))
        // The broadcast is delivered on the paused main looper, so the looper is idled before the
        // launched list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("consent.screen"), launched.map { it.action })

        SmsConsent.unregisterSmsReceiver(receiver, activity)
        // After unregistering, the receiver no longer holds a reference to its listener.
        assertNull(receiver.listenerRef)
    }

    @Test
    fun otpIsTheFirstRunOfSixDigitsOfAMarkedMessage() {
        var code: String? = null
        // Both calls return true because 412 is the consent request code. The second message lacks
        // the ExampleCorp text, so its callback gets an empty string instead of 654321.
        assertTrue(SmsConsent.handleActivityResult(412, Activity.RESULT_OK, result("ExampleCorp 驗證碼 12345 或 6543210，請於 10 分鐘內輸入")) { code = it })
        assertEquals("6543210", code)
        assertTrue(SmsConsent.handleActivityResult(412, Activity.RESULT_OK, result("驗證碼 654321")) { code = it })
        assertEquals("", code)
    }

    @Test
    fun otherRequestsAndCancelledConsentGiveNoCode() {
        var calls = 0
        // Request code 413 is not claimed and returns false. A cancelled 412 result is claimed but
        // never calls back, so calls stays at 0.
        assertFalse(SmsConsent.handleActivityResult(413, Activity.RESULT_OK, result("examplecorp 123456")) { calls++ })
        assertTrue(SmsConsent.handleActivityResult(412, Activity.RESULT_CANCELED, result("examplecorp 123456")) { calls++ })
        assertEquals(0, calls)
    }
}
