/*
 * Koin view-model definition that builds InvoiceViewModel from four scope lookups. Three of them
 * come from RepositoryModule factories and one, IsLatestPolling, from the NetworkModule singleton.
 */
package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import app.invoice.ui.InvoiceViewModel;
import app.login.IsLatestPolling;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionI extends Lambda implements Function2 {
    public static final ViewModelDefinitionI INSTANCE = new ViewModelDefinitionI();

    public ViewModelDefinitionI() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookups are evaluated left to right: InvoiceRemoteDataSource, InvoiceRepository,
        // UserPreferences, then IsLatestPolling. The first three are new per call, while
        // IsLatestPolling is shared with every other view model that takes it.
        return new InvoiceViewModel((InvoiceRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null), (InvoiceRepository) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (IsLatestPolling) scope.get(Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, null));
    }
}
