/*
 * Accepts SMS Retriever broadcasts and, on a successful status, forwards the user-consent intent
 * to a listener it holds only weakly, so the receiver never keeps that listener alive.
 */
package com.privovio.almevia.module.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import smsconsent.SmsConsentListener
import java.lang.ref.WeakReference

/**
 * 接收短訊
 */
class SmsMessageConsentReceiver : BroadcastReceiver() {

    /**
     * 監聽一次性短訊驗證碼
     */
    @Volatile @JvmField
    var listenerRef: WeakReference<SmsConsentListener>? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        //來源錯誤
        if (context == null) return
        //內容錯誤
        if (intent == null) return
        //action 錯誤
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return

        //有資料
        val extras: Bundle? = intent.extras
        // A missing status, or an extra that is not a Status, ends handling silently.
        val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        status ?: return

        // Any status code other than success is ignored and nothing is forwarded.
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val intent: Intent? = extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
            try {
                //only emit to observable while exist
                val listener = listenerRef?.get()
                // Drops the intent if the consent extra is absent or the listener was never set or
                // has been collected.
                if (intent != null &&
                    listener != null) {
                    listener.onConsentIntent(intent)
                }
            } catch (e: Exception) {
                // Exceptions from the listener are printed and swallowed, so a failing callback
                // does not crash the broadcast.
                e.printStackTrace()
            }
        }
    }
}
