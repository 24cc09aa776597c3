/*
 * Koin definition that builds a MoneyApiProvider around the UserPreferences held by the calling
 * scope.
 */
package app.di2;

import app.invoice.UserPreferences;
import app.network.MoneyApiProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        // A null scope or parameter holder throws before any lookup is attempted.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // RepositoryModule declares UserPreferences as a factory, so this lookup builds a fresh
        // UserPreferences for the provider. scope.get throws if no UserPreferences definition is
        // loaded.
        return new MoneyApiProvider((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
