/*
 * NetworkModule registers this as a singleton, so invoke runs once per Koin application and every
 * RemoteConfigSource lookup shares the RemoteConfigImpl it returns.
 */
package app.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import android.app.Application;

import app.remoteconfig.RemoteConfigImpl;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the RemoteConfigImpl that NetworkModule registers as RemoteConfigSource, using the
 * Application and the FirebaseRemoteConfig.getInstance() instance.
 */
public final class ApplicationDefinition extends Lambda implements Function2 {
    public static final ApplicationDefinition INSTANCE = new ApplicationDefinition();

    public ApplicationDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // androidApplication fails unless Koin was started with an Android context that is an
        // Application rather than any other Context.
        Application application = ModuleExtKt.androidApplication(scope);
        // getInstance() works on the default FirebaseApp, so Firebase must be initialised before
        // the first RemoteConfigSource lookup.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Stops with an exception rather than passing a null config into RemoteConfigImpl.
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        return new RemoteConfigImpl(application, remoteConfig);
    }
}
