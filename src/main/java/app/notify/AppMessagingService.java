/*
 * Turns an incoming push into a system notification and separately schedules the click statistics
 * for a tapped push. showNotification makes sure the channel exists. It copies the message data
 * and the parsed CommonNotification fields into a PushNotificationPayload and puts that on the
 * app's launch intent inside a PendingIntent. The launch screen later passes that payload to
 * reportClick, which queues an AddClickCountWorker job.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.privovio.notify_library.worker.AddClickCountWorker;
import com.privovio.shaogaoinvoice.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.notification.PushNotificationPayload;
import notification.CommonNotification;

/**
 * The app's messaging service (declared in the manifest): shows each push as a notification whose
 * tap opens the launch screen with the push as "foreground_notification_payload".
 */
public final class AppMessagingService extends BaseMessagingService {

    @Override
    public void showNotification(CommonNotification common, RemoteMessage remoteMessage) {
        String channelId = getString(R.string.push_channel_id);
        // Notification channels exist only from API 26; on older releases the builder's priority
        // applies instead.
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every push.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    channelId, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Bundle customData = new Bundle();
        // Copies every data entry as a string, so the payload carries the push's raw key-value
        // pairs along with the parsed fields.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            customData.putString(entry.getKey(), entry.getValue());
        }
        PushNotificationPayload payload = new PushNotificationPayload(common.sn, common.title, common.message,
                common.commonTargetType, common.commonParameter, common.targetType, common.parameter,
                common.analyticsId, common.deeplink, customData);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.putExtra("foreground_notification_payload", payload);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time in milliseconds, cast to int, is both the request code and the
        // notification id. Two pushes a millisecond apart therefore get separate PendingIntents
        // and separate notifications instead of replacing each other.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT replaces
        // the extras if a request code ever repeats.
        PendingIntent contentIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(common.title)
                .setContentText(common.message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(common.message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // Any non-null sound value turns on the default sound; the value itself is not read.
        if (common.sound != null) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        try {
            NotificationManagerCompat.from(this).notify(id, builder.build());
        } catch (SecurityException e) {
            // Notifications not allowed (Android 13+ without POST_NOTIFICATIONS): nothing is shown.
        }
    }

    /**
     * Schedules the "clicked" statistics of a tapped push (AddClickCountWorker), with the inputs and
     * backoff the arrived statistics use; the launch screen calls it for the payload it opens with.
     */
    public static void reportClick(Context context, PushNotificationPayload payload) {
        // A null sn or analyticsId is sent as 0, because putLong takes a primitive and unboxing
        // null would throw.
        Data inputData = new Data.Builder()
                .putLong("notify_library_argument_sn", payload.sn == null ? 0L : payload.sn)
                .putLong("notify_library_argument_analytics_id", payload.analyticsId == null ? 0L : payload.analyticsId)
                .putString("notify_library_argument_title", payload.title)
                .putString("notify_library_argument_content", payload.message)
                .build();
        // On a retry, WorkManager waits 10 seconds first and doubles the wait after each further
        // failure.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AddClickCountWorker.class)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context.getApplicationContext()).enqueue(request);
    }
}
