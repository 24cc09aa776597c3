/*
 * Receives push messages and token changes. For each incoming message it reads the data map into a
 * CommonNotification and queues a one-time AddArriveCountWorker job carrying the sn, analytics id,
 * title and content. It then hands the notification to the subclass's showNotification. On a
 * non-blank new token it queues either the guest or the member token worker, depending on whether
 * the refresh token in the Koin-provided Setting is blank, and then calls the onTokenRefreshed
 * hook. Both Firebase callbacks are final, so subclasses extend behaviour only through
 * showNotification and onTokenRefreshed.
 */
package app.notify;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.Setting;
import com.privovio.notify_library.worker.AddArriveCountWorker;
import com.privovio.notify_library.worker.AddGuestTokenWorker;
import com.privovio.notify_library.worker.AddMemberTokenWorker;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.backend.setup.BackendQualifiers;

import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import notification.CommonNotification;

public abstract class BaseMessagingService extends FirebaseMessagingService {

    /**
     * Empty by default. onNewToken calls it last, after a worker has been enqueued, and never for
     * a blank token.
     */
    public void onTokenRefreshed(String newToken) {

    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // getData is re-read for each key and null-checked every time. Missing title and msg
        // become empty strings, while every other field stays null when absent.
        Map<String, String> data = remoteMessage.getData();
        String title = data == null ? null : data.get("title");
        if (title == null) {
            title = "";
        }
        data = remoteMessage.getData();
        String message = data == null ? null : data.get("msg");
        if (message == null) {
            message = "";
        }
        data = remoteMessage.getData();
        String sound = data == null ? null : data.get("sound");
        data = remoteMessage.getData();
        String targetTypeText = data == null ? null : data.get("targetType");
        // Only present values are parsed by toIntOrNull. An absent key stays null and is not parsed.
        Integer targetType = targetTypeText == null ? null : StringsKt.toIntOrNull(targetTypeText);
        data = remoteMessage.getData();
        String parameter = data == null ? null : data.get("parameter");
        data = remoteMessage.getData();
        String commonTargetTypeText = data == null ? null : data.get("commonTargetType");
        Integer commonTargetType = commonTargetTypeText == null ? null : StringsKt.toIntOrNull(commonTargetTypeText);
        data = remoteMessage.getData();
        String commonParameter = data == null ? null : data.get("commonParameter");
        data = remoteMessage.getData();
        String snText = data == null ? null : data.get("sn");
        Long sn = snText == null ? null : StringsKt.toLongOrNull(snText);
        data = remoteMessage.getData();
        String analyticsIdText = data == null ? null : data.get("analyticsId");
        Long analyticsId = analyticsIdText == null ? null : StringsKt.toLongOrNull(analyticsIdText);
        data = remoteMessage.getData();
        String deeplink = data == null ? null : data.get("deeplink");
        CommonNotification common = new CommonNotification(title, message, sound, targetType, parameter,
                commonTargetType, commonParameter, sn, analyticsId, deeplink);

        // 排程回報通知送達
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        HashMap<String, Object> values = new HashMap<>();
        // The worker always receives a long. A missing or unparsable sn or analyticsId is sent as
        // 0L, so the worker cannot tell "absent" from an actual 0.
        values.put("notify_library_argument_sn", sn == null ? 0L : sn.longValue());
        values.put("notify_library_argument_analytics_id", analyticsId != null ? analyticsId.longValue() : 0L);
        values.put("notify_library_argument_title", title);
        values.put("notify_library_argument_content", message);
        Data inputData = new Data(values);
        // The returned bytes are discarded; only the serialization of inputData happens here.
        Data.toByteArrayInternal(inputData);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AddArriveCountWorker.class);
        builder.setInputData(inputData);
        // All three workers in this class are built with the same backoff (10 seconds). Keep them
        // matching when changing one.
        OneTimeWorkRequest request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
        // Enqueues before showNotification, so the arrival job is already scheduled even if the
        // subclass's display code throws.
        WorkManager.getInstance(appContext.getApplicationContext()).enqueue(request);
        // 顯示通知
        showNotification(common, remoteMessage);
    }

    /**
     * Called once per received message, after the arrival job is queued. It gets the parsed fields
     * and the raw RemoteMessage.
     */
    public abstract void showNotification(
            CommonNotification commonNotification,
            RemoteMessage remoteMessage
    );

    @Override
    public final void onNewToken(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");

        // A blank token returns early, so no worker is queued and onTokenRefreshed is skipped.
        if (StringsKt.isBlank(newToken)) {
            return;
        }

        Qualifier settingQualifier = BackendQualifiers.settingQualifier;
        // Resolves Setting from Koin's root scope under settingQualifier. Koin throws if no such
        // definition is registered.
        Setting setting = (Setting) ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, null);
        // 沒有 refresh token 時註冊訪客 token，否則註冊會員 token
        boolean isRefreshTokenBlank = StringsKt.isBlank(setting.getRefreshToken());
        OneTimeWorkRequest request;

        if (isRefreshTokenBlank) {
            Context appContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            // The token workers get an empty input map, and newToken itself is not passed to them.
            Data data = new Data(new HashMap<>());
            Data.toByteArrayInternal(data);

            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AddGuestTokenWorker.class);
            builder.setInputData(data);
            request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
            WorkManager.getInstance(appContext.getApplicationContext()).enqueue(request);
        } else {
            Context appContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            Data data = new Data(new HashMap<>());
            Data.toByteArrayInternal(data);

            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AddMemberTokenWorker.class);
            builder.setInputData(data);
            request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS).build();
            WorkManager.getInstance(appContext.getApplicationContext()).enqueue(request);
        }

        onTokenRefreshed(newToken);
    }
}
