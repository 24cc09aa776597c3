/*
 * Wraps the SMS User Consent flow for one-time codes: register a receiver for the SMS_RETRIEVED
 * broadcast, start a consent request, read the code from the activity result, then unregister the
 * receiver. The receiver reaches the host only through a weak reference, which unregistering
 * clears before detaching it from the activity.
 */
package sms;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import com.privovio.almevia.module.sms.SmsMessageConsentReceiver;

import host.BindHost;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * 取得短信內「OTP」資料
 */
public final class SmsConsent {
    public static final SmsConsent INSTANCE = null;

    public static final Pattern OTP_PATTERN = Pattern.compile("\\d{6,}");

    // 註冊接收簡訊廣播，需與 unregisterSmsReceiver 配對使用
    public static final SmsMessageConsentReceiver registerSmsReceiver(BindHost fragment) {
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        SmsMessageConsentReceiver receiver = new SmsMessageConsentReceiver();
        receiver.listenerRef = new WeakReference<>(fragment);
        // The receiver is exported but registered with the SmsRetriever send permission, so only
        // broadcasters holding that permission reach it.
        ContextCompat.registerReceiver(fragment.hostActivity(), receiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        return receiver;
    }

    // 解除註冊接收簡訊廣播，需與 registerSmsReceiver 配對使用
    public static final void unregisterSmsReceiver(SmsMessageConsentReceiver receiver, Activity activity) {
        receiver.listenerRef = null;
        activity.unregisterReceiver(receiver);
    }

    // 等待簡訊
    public static final void requestSmsConsent(BindHost fragment) {
        AppCompatActivity activity = fragment.hostActivity();
        // 執行等待簡訊
        SmsRetriever.getClient(activity).startSmsUserConsent(null);
    }

    // 取得簡訊
    public static final boolean handleActivityResult(int requestCode, int resultCode, Intent data, Function1<? super String, ?> call) {
        // Other request codes return false so the caller can pass the result to other handlers.
        if (requestCode != 412) {
            return false;
        }
        String code = "";
        // Get SMS message content
        if (resultCode == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message != null) {
                // The lowercase copy serves only the marker check; digits are matched against the
                // original message.
                String lowerCase = message.toLowerCase(Locale.TAIWAN);
                if (lowerCase.contains("examplecorp")) {
                    // 解析短信 OTP
                    Matcher matcher = OTP_PATTERN.matcher(message);
                    // OTP_PATTERN takes the first run of six or more digits, so "code 1234567
                    // sent" gives "1234567".
                    if (matcher.find()) {
                        String matched = matcher.group();
                        code = matched;
                    }
                }
            }
            // Runs on every successful result, with an empty code when the marker or digits are
            // missing; a cancelled result skips the callback but still returns true.
            call.invoke(code);
        }
        return true;
    }
}
