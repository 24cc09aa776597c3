/*
 * Koin view-model body that builds a new HomeViewModel from UserPreferences and NetworkHolder
 * resolved from the calling scope. FeatureModuleDefinition binds it as the Factory for
 * HomeViewModel, so each request yields a separate instance.
 */
package app.di2;

import app.home.HomeViewModel;
import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OrderViewModelDefinition extends Lambda implements Function2 {
    public static final OrderViewModelDefinition INSTANCE = new OrderViewModelDefinition();

    public OrderViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws on a null scope or parameter holder.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both dependencies are resolved by class, left to right, with no qualifier or parameters.
        return new HomeViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (NetworkHolder)scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null));
    }
}
