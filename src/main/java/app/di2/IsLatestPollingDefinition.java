/*
 * Builds an IsLatestPolling as a Koin definition. invoke receives the Koin Scope and the
 * ParametersHolder, takes the Android context from that scope, and fetches Setting and TokenApi
 * from the root scope of the scope's Koin. It then hands over a ReLoginCallback bound to the same
 * scope as the polling callback. The parameters are null-checked but never read.
 */
package app.di2;

import android.content.Context;

import app.backend.setup.BackendQualifiers;
import app.login.IsLatestPolling;
import identity.token.TokenApi;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import com.privovio.backend2.base.model.setting.Setting;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds the IsLatestPolling instance from the context, the backend Setting, TokenApi and a login
 * callback.
 */
public final class IsLatestPollingDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every registration.
     */
    public static final IsLatestPollingDefinition INSTANCE = new IsLatestPollingDefinition();

    public IsLatestPollingDefinition() {
        // Arity 2 matches the (scope, params) pair that invoke takes.
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        // Both arguments are checked before any lookup, so a null one throws here rather than
        // inside Koin.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        Context context = ModuleExtKt.androidContext(scope);
        Koin registry = scope.getKoin();
        Qualifier settingQualifier = BackendQualifiers.settingQualifier;
        // Setting is looked up under BackendQualifiers.settingQualifier, while TokenApi is looked
        // up with no qualifier.
        Setting setting = (Setting) registry.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, null);
        // Both lookups go to the root scope, not to scope itself, so instances declared only in
        // narrower scopes are not found.
        TokenApi tokenApi = (TokenApi) scope.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TokenApi.class), null, null);
        ReLoginCallback pollingCallback = new ReLoginCallback(scope);
        return new IsLatestPolling(context, setting, tokenApi, 1L, pollingCallback);
    }
}
