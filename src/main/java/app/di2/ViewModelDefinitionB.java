/*
 * Koin view-model definition that builds UnlockViewModel from the NetworkHolder in the calling
 * scope.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.unlock.ui.UnlockViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionB extends Lambda implements Function2 {
    public static final ViewModelDefinitionB INSTANCE = new ViewModelDefinitionB();

    public ViewModelDefinitionB() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // NetworkHolder is a factory in RepositoryModule, so this view model gets its own
        // NetworkHolder. The lookup throws if RepositoryModule is not loaded.
        return new UnlockViewModel((NetworkHolder) scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null));
    }
}
