/*
 * Koin view-model body that creates a MainViewModel from UserPreferences, NetworkHolder and Gson
 * taken from the calling scope. FeatureModuleDefinition binds it as the Factory for MainViewModel.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import ui.main.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.google.gson.Gson;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProductViewModelDefinition extends Lambda implements Function2 {
    public static final ProductViewModelDefinition INSTANCE = new ProductViewModelDefinition();

    public ProductViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws on a null scope or parameter holder; parameters are not read.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Gson is the only dependency here that NetworkModuleDefinition registers directly. As a
        // singleton, it is the same instance NetworkImpl receives, not a copy per view model.
        return new MainViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (NetworkHolder)scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null), (Gson)scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
