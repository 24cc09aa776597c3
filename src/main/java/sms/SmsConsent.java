package sms;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;
import api.ApiSpec;

import callback.ResultCallback;

import com.privovio.almevia.module.sms.SmsMessageConsentReceiver;

import consent.SmsConsentClient;
import consent.SmsFeatures;
import consent.StartConsentCall;

import feature.ApiFeature;

import host.SmsConsentHost;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import task.TaskCall;

import text.StringExtensions;

/**
 * 取得短信內「OTP」資料
 */
public final class SmsConsent {
    public static final SmsConsent INSTANCE = null;

    /**
     * Six or more consecutive digits. The first such run in the message is taken as the OTP, e.g.
     * "code 1234567 ok" gives "1234567".
     */
    public static final Pattern OTP_PATTERN = Pattern.compile("\\d{6,}");

    // 註冊接收簡訊廣播，需與 unregisterSmsReceiver 配對使用
    public static final SmsMessageConsentReceiver registerSmsReceiver(SmsConsentHost fragment) {
        // Broadcast action of the Play Services SMS retriever.
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        SmsMessageConsentReceiver receiver = new SmsMessageConsentReceiver();
        // The host is held weakly so the receiver does not keep it alive. unregisterSmsReceiver
        // clears the reference.
        receiver.listenerRef = new WeakReference<>(fragment);
        fragment.requireHostActivity().registerReceiver(receiver, filter);
        return receiver;
    }

    // 解除註冊接收簡訊廣播，需與 registerSmsReceiver 配對使用
    public static final void unregisterSmsReceiver(SmsMessageConsentReceiver receiver, Activity activity) {
        receiver.listenerRef = null;
        activity.unregisterReceiver(receiver);
    }

    // 等待簡訊
    public static final void requestSmsConsent(SmsConsentHost fragment) {
        AppCompatActivity activity = fragment.requireHostActivity();
        // 執行等待簡訊
        ApiClient<ApiSpec.Options.NoOptions> client = new SmsConsentClient(activity);
        TaskCall.Builder builder = new TaskCall.Builder<>();
        builder.remoteCall = new StartConsentCall(client, null);
        builder.features = new ApiFeature[]{SmsFeatures.CONSENT};
        builder.methodKey = 1568;
        client.submit(1, builder.build());
    }

    // 取得簡訊
    public static final boolean handleActivityResult(int requestCode, int resultCode, Intent data, ResultCallback call) {
        // Only request code 412 is handled here. Returning false lets the caller pass the result
        // on.
        if (requestCode != 412) {
            return false;
        }
        // Stays empty when the message lacks the marker text or has no six-digit run.
        String code = "";
        // Get SMS message content
        if (resultCode == Activity.RESULT_OK && data != null) {
            String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (message != null) {
                String lowerCase = message.toLowerCase(Locale.TAIWAN);
                // The marker is matched on the lower-cased text, but digits are taken from the
                // original message.
                if (StringExtensions.contains(lowerCase, "examplecorp", false, 2)) {
                    // 解析短信 OTP
                    Matcher matcher = OTP_PATTERN.matcher(message);
                    if (matcher.find()) {
                        String matched = matcher.group();
                        code = matched;
                    }
                }
            }
            // Runs only on RESULT_OK with data. A cancelled result still returns true but never
            // invokes the callback.
            call.invoke(code);
        }
        return true;
    }
}
