/*
 * Koin view-model definition that creates InvoiceQueryViewModel with an InvoiceRepository resolved
 * from the scope.
 */
package app.di2;

import app.invoice.InvoiceRepository;
import app.invoice.query.InvoiceQueryViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionJ extends Lambda implements Function2 {
    public static final ViewModelDefinitionJ INSTANCE = new ViewModelDefinitionJ();

    public ViewModelDefinitionJ() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // InvoiceRepository is a factory, so this view model gets its own repository object. The
        // lookup throws if RepositoryModule is not loaded.
        return new InvoiceQueryViewModel((InvoiceRepository) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null));
    }
}
