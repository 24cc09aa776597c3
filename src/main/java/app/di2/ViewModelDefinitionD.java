/*
 * Koin view-model definition for CarrierStyleViewModel, whose only dependency is a UserPreferences
 * resolved from the calling scope.
 */
package app.di2;

import app.carrier.style.CarrierStyleViewModel;
import app.invoice.UserPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionD extends Lambda implements Function2 {
    public static final ViewModelDefinitionD INSTANCE = new ViewModelDefinitionD();

    public ViewModelDefinitionD() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // The UserPreferences comes from a RepositoryModule factory, so it is not shared with
        // other view models. Without that module loaded, scope.get throws.
        return new CarrierStyleViewModel((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
