/*
 * Koin view-model definition that builds ManualViewModel from three RepositoryModule factories:
 * InvoiceRepository, InvoiceRemoteDataSource and UserPreferences.
 */
package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import manual.ManualViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionN extends Lambda implements Function2 {
    public static final ViewModelDefinitionN INSTANCE = new ViewModelDefinitionN();

    public ViewModelDefinitionN() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookups are evaluated in constructor order, and each returns a new instance. This
        // view model therefore shares none of them with other screens, and a missing definition
        // throws before construction.
        return new ManualViewModel((InvoiceRepository) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null), (InvoiceRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
