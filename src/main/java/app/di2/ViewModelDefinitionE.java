/*
 * Koin view-model definition that assembles GrowthViewModel from three scope lookups:
 * NetworkHolder, UserPreferences and IsLatestPolling.
 */
package app.di2;

import app.banana.ui.GrowthViewModel;
import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionE extends Lambda implements Function2 {
    public static final ViewModelDefinitionE INSTANCE = new ViewModelDefinitionE();

    public ViewModelDefinitionE() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Arguments are resolved left to right in constructor order. NetworkHolder and
        // UserPreferences are new factory instances, while IsLatestPolling is the NetworkModule
        // singleton shared with other view models.
        return new GrowthViewModel((NetworkHolder) scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (IsLatestPolling) scope.get(Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, null));
    }
}
