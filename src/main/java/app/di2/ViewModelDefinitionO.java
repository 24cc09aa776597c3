/*
 * Koin view-model definition for BindViewModel. Its three RepositoryModule dependencies are new
 * per call, while IsLatestPolling is a shared singleton. Gson is resolved by its concrete class,
 * so it matches only a definition bound to Gson itself.
 */
package app.di2;

import app.invoice.InvoiceNetworkHolder;
import app.invoice.InvoiceRemoteDataSource;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;
import app.ui.bind.BindViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates BindViewModel from five scope entries in constructor order. IsLatestPolling comes from
 * NetworkModule, and Gson is taken by its class.
 */
public final class ViewModelDefinitionO extends Lambda implements Function2 {
    public static final ViewModelDefinitionO INSTANCE = new ViewModelDefinitionO();

    public ViewModelDefinitionO() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Lookups run left to right in the order listed, and the first missing definition throws
        // before the view model is constructed. Gson, as built by HttpClientDefinition, writes
        // nulls and serializes complex map keys.
        return new BindViewModel((InvoiceNetworkHolder) scope.get(Reflection.getOrCreateKotlinClass(InvoiceNetworkHolder.class), null, null), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (InvoiceRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (IsLatestPolling) scope.get(Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, null));
    }
}
