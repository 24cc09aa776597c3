/*
 * Runs as a coroutine body that turns the dynamic link carried by an Intent into an IntentExtras
 * target. invokeSuspend blocks on the Firebase task with Tasks.await, which Play Services rejects
 * on the main thread, so the caller's dispatcher must run it elsewhere. The link's app_custom_key
 * query parameter is checked first, and old_app_custom_key only when the first key doesn't match.
 * A failed resolve, a missing link and an unknown key all yield null.
 */
package app.notification;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.coroutines.Continuation;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.tasks.Tasks;

import kotlin.Unit;

@DebugMetadata(c = "com.privovio.shaogaoinvoice.model.notification.DynamicLinkParser$getTargetTypeFromIntent$2", f = "DynamicLinkParser.kt", l = {}, m = "invokeSuspend")
public final class IntentTargetTypeResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final DynamicLinkParser parser;

    public IntentTargetTypeResolver(DynamicLinkParser dynamicLinkParser, Intent intent, Continuation<? super IntentTargetTypeResolver> continuation) {
        super(2, (Continuation) continuation);
        this.parser = dynamicLinkParser;
        this.intent = intent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance over the same parser and intent; the obj argument is ignored
        // because the lambda takes no receiver state.
        return (Continuation<Unit>) (Continuation) new IntentTargetTypeResolver(this.parser, this.intent, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation) p2;
        // p1 is ignored; each call runs a new instance at once with Unit as the resume value.
        return new IntentTargetTypeResolver(this.parser, this.intent, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, as the coroutine convention requires
        // before any work starts.
        ResultKt.throwOnFailure(obj);
        PendingDynamicLinkData pendingDynamicLinkData;
        try {
            // Tasks.await blocks this thread until the task finishes; only ExecutionException and
            // InterruptedException are caught, so other exceptions propagate.
            pendingDynamicLinkData = Tasks.await(this.parser.linkResolver.getDynamicLink(this.intent));
        } catch (ExecutionException | InterruptedException e) {
            // A link that can't be resolved is treated as no link.
            Log.w(DynamicLinkParser.TAG, "DynamicLink resolve failed", e);
            return null;
        }
        Objects.requireNonNull(this.parser);
        Uri uri = null;
        if (pendingDynamicLinkData == null) {
            return null;
        }
        uri = pendingDynamicLinkData.getLink();
        if (uri == null) {
            return null;
        }
        // A missing parameter gives null, and areEqual accepts null, so a link without this key
        // drops through to the old-key branch.
        String value = uri.getQueryParameter("app_custom_key");
        Log.d(DynamicLinkParser.TAG, "新的DynamicLink的Key是:app_custom_key, value=" + value);
        if (Intrinsics.areEqual(value, "open_url")) {
            String queryParameter = uri.getQueryParameter("url");
            if (queryParameter == null) {
                queryParameter = "";
            }
            String string = uri.getQueryParameter("isNeedLogin");
            // Boolean.parseBoolean is true only for "true" in any case, and a missing isNeedLogin
            // gives false; for example, url=x&isNeedLogin=TRUE yields OpenUrl(true, "x"), and a
            // missing url becomes "".
            return new IntentExtras.OpenUrl(string != null ? Boolean.parseBoolean(string) : false, queryParameter);
        } else if (Intrinsics.areEqual(value, "開啟主頁")) {
            return IntentExtras.HomePage.INSTANCE;
        } else {
            // Fall back to the key used by older links
            String key = uri.getQueryParameter("old_app_custom_key");
            Log.d(DynamicLinkParser.TAG, "舊的DynamicLink的Key是:old_app_custom_key, value=" + key);
            // The old key's "666" builds OpenUrl the same way as open_url, and "1" maps to
            // HomePage, as in the newer key.
            if (Intrinsics.areEqual(key, "666")) {
                String queryParameter2 = uri.getQueryParameter("url");
                if (queryParameter2 == null) {
                    queryParameter2 = "";
                }
                String string2 = uri.getQueryParameter("isNeedLogin");
                return new IntentExtras.OpenUrl(string2 != null ? Boolean.parseBoolean(string2) : false, queryParameter2);
            } else if (Intrinsics.areEqual(key, "1")) {
                return IntentExtras.HomePage.INSTANCE;
            } else {
                // An unrecognised old key is treated like having no link.
                return null;
            }
        }
    }
}
