/*
 * Koin definition lambda that returns a new DefaultViewModel with no dependencies.
 * AccountModuleDefinition registers it for MessageViewModel under the cellphone registration
 * qualifier.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import defaultmessage.DefaultViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 基本的ViewModel
 */
public final class DefaultViewModelCreator extends Lambda implements Function2 {
    public static final DefaultViewModelCreator instance = new DefaultViewModelCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Scope and the parameters are used only for the null checks. Every request therefore
        // yields an independent view model built by the no-argument constructor.
        return new DefaultViewModel();
    }

    public DefaultViewModelCreator() {
        super(2);
    }
}
