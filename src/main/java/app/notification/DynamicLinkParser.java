/*
 * Holds the Firebase Dynamic Links instance and the log tag that IntentTargetTypeResolver uses
 * when it resolves an intent's link.
 */
package app.notification;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.jvm.internal.Reflection;

public final class DynamicLinkParser {

    public static final String TAG = Reflection.getOrCreateKotlinClass(DynamicLinkParser.class).getSimpleName();
    public final FirebaseDynamicLinks linkResolver;

    public DynamicLinkParser(FirebaseDynamicLinks linkResolver) {
        this.linkResolver = linkResolver;
    }

}
