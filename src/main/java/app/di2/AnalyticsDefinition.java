/*
 * Koin factory lambda whose result is a DynamicLinkParser built around Firebase's dynamic-links
 * component. NetworkModule registers it with Kind.Factory, so each lookup of DynamicLinkParser
 * runs invoke again and returns a new parser. The component is read from FirebaseApp with the
 * FirebaseDynamicLinks class object locked.
 */
package app.di2;

import app.notification.DynamicLinkParser;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Wraps the FirebaseDynamicLinks instance of the default FirebaseApp in a DynamicLinkParser.
 */
public final class AnalyticsDefinition extends Lambda implements Function2 {
    public static final AnalyticsDefinition INSTANCE = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(2);
    }

    /**
     * Casts the Koin scope and parameter holder and rejects nulls. It then fetches the component
     * while holding the class locks.
     */
    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        Class<FirebaseDynamicLinks> clazz;
        Class clazzLock = clazz = FirebaseDynamicLinks.class;
        FirebaseDynamicLinks instance;
        // Both blocks lock the same FirebaseDynamicLinks class object. Java monitors are reentrant, so the inner
        // acquire cannot block.
        synchronized (clazz) {
            // FirebaseApp.getInstance() returns the default app and throws if Firebase has not
            // been initialised in this process, so this definition must not run before that setup.
            FirebaseApp holder = FirebaseApp.getInstance();
            synchronized (clazzLock) {
                instance = holder.get(clazz);
            }
        }
        // Throws here instead of handing a null component to DynamicLinkParser.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new DynamicLinkParser(instance);
    }
}
