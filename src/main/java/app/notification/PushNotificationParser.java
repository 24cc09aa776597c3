/*
 * Maps a received push payload to an IntentExtras target by trying sources in a fixed order. The
 * first is the parameter JSON, read into a type chosen by targetType 1 to 3. Next come the
 * deeplink URI's app_custom_key, then commonTargetType with its parameters, then
 * old_app_custom_key in customData. The first source that yields a target wins, and HomePage is
 * returned when none does, so parse returns no null; malformed parameter JSON, however, makes Gson
 * throw out of parse.
 */
package app.notification;

import android.net.Uri;
import android.os.Bundle;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNotificationParser {

    public final IntentExtras parse(PushNotificationPayload pushNotificationPayload) {
        Logger.log("pushNotificationPayload: " + pushNotificationPayload);
        // A new Gson is built on every call; lenient mode lets it read loosely formed JSON that
        // strict parsing would reject.
        GsonBuilder jsonBuilder = new GsonBuilder();
        jsonBuilder.serializeNulls();
        jsonBuilder.setLenient();
        Gson gson = jsonBuilder.create();
        Integer targetType = pushNotificationPayload.targetType;
        // A null or 0 targetType skips the typed-JSON step entirely; any other value without a
        // matching branch below also falls through.
        if (targetType == null || targetType != 0) {
            if ((targetType != null && targetType == 1)) {
                Object fromJson = gson.fromJson(pushNotificationPayload.parameter, new PayloadTypeToken1().getType());
                // A null parse result (no parameter) falls through to later sources.
                if (fromJson != null)
                return (IntentExtras) fromJson;
            }
            if ((targetType != null && targetType == 2)) {
                Object fromJson2 = gson.fromJson(pushNotificationPayload.parameter, new PayloadTypeToken2().getType());
                if (fromJson2 != null)
                return (IntentExtras) fromJson2;
            }
            if ((targetType != null && targetType == 3)) {
                Object fromJson3 = gson.fromJson(pushNotificationPayload.parameter, new PayloadTypeToken3().getType());
                if (fromJson3 != null)
                return (IntentExtras) fromJson3;
            }
        }
        String str = pushNotificationPayload.deeplink;
        IntentExtras typeFormat = null;
        if (str != null) {
            Uri parse = Uri.parse(str);
            String value = parse.getQueryParameter("app_custom_key");
            // CrmParameter and HomePage are stored in typeFormat while open_url returns at once;
            // either way a match ends the search.
            boolean isEqual = Intrinsics.areEqual(value, "你的CRM代表參數");
            if (isEqual) {
                typeFormat = IntentExtras.CrmParameter.INSTANCE;
            } else if (Intrinsics.areEqual(value, "open_url")) {
                String queryParameter = parse.getQueryParameter("url");
                if (queryParameter == null) {
                    queryParameter = "";
                }
                String string = parse.getQueryParameter("isNeedLogin");
                // isNeedLogin is parsed as in IntentTargetTypeResolver, so only "true" in any case
                // gives true and a missing url becomes "".
                return new IntentExtras.OpenUrl(string != null ? Boolean.parseBoolean(string) : false, queryParameter);
            } else if (Intrinsics.areEqual(value, "開啟主頁")) {
                typeFormat = IntentExtras.HomePage.INSTANCE;
            }
        }
        if (typeFormat != null) {
            return typeFormat;
        }
        IntentExtras format = null;
        Number number = pushNotificationPayload.commonTargetType;
        if (number != null) {
            int targetTypes = number.intValue();
            if (targetTypes != 0) {
                // Among nonzero commonTargetType values only 4 is handled; any other nonzero value
                // produces nothing here and moves on to customData.
                if (targetTypes == 4) {
                    String str2 = pushNotificationPayload.commonParameter;
                    JSONObject jsonObject = null;
                    if (str2 != null) {
                        try {
                            jsonObject = new JSONObject(str2);
                        } catch (JSONException e) {
                            // Unparseable commonParameter is treated as absent, so the search
                            // continues instead of throwing.
                            jsonObject = null;
                        }
                    }
                    String webUrl;
                    // optString returns an empty string for a missing key, so a JSON object
                    // without webUrl still yields OpenUrl(false, "").
                    if (jsonObject != null && (webUrl = jsonObject.optString("webUrl")) != null) {
                        format = new IntentExtras.OpenUrl(false, webUrl);
                    }
                }
            } else {
                // With commonTargetType 0, targetType is re-checked: 666 uses the raw parameter
                // text as the URL, and 1 gives HomePage. A targetType of 1 reaches here only when
                // the typed-JSON step returned null.
                String queryParameter2 = pushNotificationPayload.parameter;
                if (queryParameter2 == null) {
                    queryParameter2 = "";
                }
                String targetTypes2 = "666";
                int parseInt = Integer.parseInt(targetTypes2);
                Integer num2 = pushNotificationPayload.targetType;
                if ((num2 != null && num2 == parseInt)) {
                    format = new IntentExtras.OpenUrl(false, queryParameter2);
                } else {
                    String targetTypes3 = "1";
                    if ((num2 != null && num2 == Integer.parseInt(targetTypes3))) {
                        format = IntentExtras.HomePage.INSTANCE;
                    }
                }
            }
        }
        if (format != null) {
            return format;
        }
        Bundle bundle = pushNotificationPayload.customData;
        IntentExtras nonTypeFormat = null;
        if (bundle != null) {
            // customData is the last source; its old_app_custom_key follows the same "666" and "1"
            // rules as the old dynamic-link key.
            String value2 = bundle.getString("old_app_custom_key");
            if (Intrinsics.areEqual(value2, "666")) {
                String queryParameter3 = bundle.getString("url");
                if (queryParameter3 == null) {
                    queryParameter3 = "";
                }
                String string2 = bundle.getString("isNeedLogin");
                return new IntentExtras.OpenUrl(string2 != null ? Boolean.parseBoolean(string2) : false, queryParameter3);
            } else if (Intrinsics.areEqual(value2, "1")) {
                nonTypeFormat = IntentExtras.HomePage.INSTANCE;
            }
        }
        if (nonTypeFormat != null) {
            return nonTypeFormat;
        }
        // Reached only when every source above produced nothing.
        return IntentExtras.HomePage.INSTANCE;
    }
}
