package app.notify;

import android.content.Context;

import androidx.work.Data;

import cg.na_2;
import kotlin.jvm.internal.Intrinsics;

import ck.a0_2;

import cm.v_2;

import com.privovio.backend2.base.model.setting.Setting;
import com.privovio.notify_library.worker.AddArriveCountWorker;
import com.privovio.notify_library.worker.AddGuestTokenWorker;
import com.privovio.notify_library.worker.AddMemberTokenWorker;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.backend.setup.BackendQualifiers;

import dq.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import qo.i_2;
import qo.j_2;

import v2.l_2;
import v2.q_2;

import w2.k_2;

import notification.CommonNotification;

/**
 * Subclasses decide how to display a message through showNotification and may react to new tokens
 * through onTokenRefreshed.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService {

    public void onTokenRefreshed(String newToken) {

    }

    /**
     * Reads every field from the message's data map. A missing title or msg becomes an empty
     * string, and the other fields stay null.
     */
    @Override
    public final void d(a0_2 remoteMessage) {
        Map<String, String> data = remoteMessage.W();
        String title = data == null ? null : data.get("title");
        if (title == null) {
            title = "";
        }
        data = remoteMessage.W();
        String message = data == null ? null : data.get("msg");
        if (message == null) {
            message = "";
        }
        data = remoteMessage.W();
        String sound = data == null ? null : data.get("sound");
        data = remoteMessage.W();
        String targetTypeText = data == null ? null : data.get("targetType");
        // Only present values are parsed by i_2.n. An absent key stays null and is not parsed.
        Integer targetType = targetTypeText == null ? null : i_2.n(targetTypeText);
        data = remoteMessage.W();
        String parameter = data == null ? null : data.get("parameter");
        data = remoteMessage.W();
        String commonTargetTypeText = data == null ? null : data.get("commonTargetType");
        Integer commonTargetType = commonTargetTypeText == null ? null : i_2.n(commonTargetTypeText);
        data = remoteMessage.W();
        String commonParameter = data == null ? null : data.get("commonParameter");
        data = remoteMessage.W();
        String snText = data == null ? null : data.get("sn");
        Long sn = snText == null ? null : i_2.o(snText);
        data = remoteMessage.W();
        String analyticsIdText = data == null ? null : data.get("analyticsId");
        Long analyticsId = analyticsIdText == null ? null : i_2.o(analyticsIdText);
        data = remoteMessage.W();
        String deeplink = data == null ? null : data.get("deeplink");
        CommonNotification common = new CommonNotification(title, message, sound, targetType, parameter,
                commonTargetType, commonParameter, sn, analyticsId, deeplink);

        // 排程回報通知送達
        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        HashMap<String, Object> values = new HashMap<>();
        // An absent sn or analyticsId is sent to the worker as 0L, so the worker never receives
        // null for either.
        values.put("notify_library_argument_sn", sn == null ? 0L : sn.longValue());
        values.put("notify_library_argument_analytics_id", analyticsId != null ? analyticsId.longValue() : 0L);
        values.put("notify_library_argument_title", title);
        values.put("notify_library_argument_content", message);
        Data inputData = new Data(values);
        Data.d(inputData);
        q_2.a_2 builder = new l_2.a_2(AddArriveCountWorker.class);
        builder.c.e = inputData;
        // All three workers in this class are built with the same b(1, 10 seconds) call. Keep them
        // matching when changing one.
        l_2 request = ((l_2.a_2) builder.b(1, 10L, TimeUnit.SECONDS)).a();
        // The arrival report is enqueued before showNotification, so it is scheduled even if
        // displaying throws.
        k_2.b(appContext.getApplicationContext()).a(request);
        // 顯示通知
        showNotification(common, remoteMessage);
    }

    public abstract void showNotification(
            CommonNotification commonNotification,
            a0_2 remoteMessage
    );

    /**
     * A blank token returns early, so no worker is enqueued and onTokenRefreshed is not called.
     */
    @Override
    public final void e(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");

        if (j_2.r(newToken)) {
            return;
        }

        b_2 settingQualifier = BackendQualifiers.settingQualifier;
        // Setting is resolved by settingQualifier. Its refresh token decides whether the guest or
        // the member worker registers the device.
        Setting setting = (Setting) na_2.r(this).a.d.a(v_2.a(Setting.class), settingQualifier, null);
        // 沒有 refresh token 時註冊訪客 token，否則註冊會員 token
        boolean isRefreshTokenBlank = j_2.r(setting.getRefreshToken());
        l_2 request;

        if (isRefreshTokenBlank) {
            Context appContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            // The worker receives empty input data, so newToken itself is not handed over here.
            Data data = new Data(new HashMap<>());
            Data.d(data);

            q_2.a_2 builder = new l_2.a_2(AddGuestTokenWorker.class);
            builder.c.e = data;
            request = ((l_2.a_2) builder.b(1, 10L, TimeUnit.SECONDS)).a();
            k_2.b(appContext.getApplicationContext()).a(request);
        } else {
            Context appContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            Data data = new Data(new HashMap<>());
            Data.d(data);

            q_2.a_2 builder = new l_2.a_2(AddMemberTokenWorker.class);
            builder.c.e = data;
            request = ((l_2.a_2) builder.b(1, 10L, TimeUnit.SECONDS)).a();
            k_2.b(appContext.getApplicationContext()).a(request);
        }

        // The subclass hook runs only after a worker has been enqueued, and only for a non-blank
        // token.
        onTokenRefreshed(newToken);
    }
}
