/*
 * Koin viewModel body that returns a new SharedViewModel with no dependencies;
 * KoinModuleDefinition registers it as the SharedViewModel factory in the root scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.shared.SharedViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedViewModelFactory extends Lambda implements Function2 {
    public static final SharedViewModelFactory INSTANCE = new SharedViewModelFactory();

    public SharedViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The scope and parameters are only null-checked, so every resolution yields an
        // independent instance built without touching the scope.
        return new SharedViewModel();
    }
}
