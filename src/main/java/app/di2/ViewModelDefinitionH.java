/*
 * Koin view-model definition that builds InvoiceListViewModel from three RepositoryModule
 * factories: UserPreferences, InvoiceRepository and InvoiceRemoteDataSource.
 */
package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import app.invoice.list.InvoiceListViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionH extends Lambda implements Function2 {
    public static final ViewModelDefinitionH INSTANCE = new ViewModelDefinitionH();

    public ViewModelDefinitionH() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookups run in constructor order, and each returns a new factory instance. The
        // repository and remote data source are therefore private to this view model, and any
        // missing definition throws before construction.
        return new InvoiceListViewModel((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (InvoiceRepository) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null), (InvoiceRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null));
    }
}
