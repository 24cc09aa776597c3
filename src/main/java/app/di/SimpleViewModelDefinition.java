/*
 * Returns a new EmailRegistryFlowSuccessViewModel, which needs no dependencies, so the scope is
 * only null-checked.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import ui.flowsuccess.EmailRegistryFlowSuccessViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SimpleViewModelDefinition extends Lambda implements Function2 {
    public static final SimpleViewModelDefinition INSTANCE = new SimpleViewModelDefinition();

    public SimpleViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Each call builds a separate object; any sharing between screens depends on how this
        // definition is registered.
        return new EmailRegistryFlowSuccessViewModel();
    }
}
