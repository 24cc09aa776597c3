/*
 * Koin view-model definition that builds RatingViewModel from the NetworkHolder held by the
 * calling scope.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.rating.RatingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionF extends Lambda implements Function2 {
    public static final ViewModelDefinitionF INSTANCE = new ViewModelDefinitionF();

    public ViewModelDefinitionF() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // NetworkHolder is declared as a factory, so this view model holds its own instance. The
        // lookup throws if RepositoryModule is not loaded.
        return new RatingViewModel((NetworkHolder) scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null));
    }
}
