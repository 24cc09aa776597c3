/*
 * Koin view-model body that assembles a LotteryViewModel from three dependencies resolved from the
 * calling scope. FeatureModuleDefinition binds it as the Factory for LotteryViewModel, so every
 * request yields a new view model.
 */
package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import app.lottery.ready.LotteryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CartViewModelDefinition extends Lambda implements Function2 {
    public static final CartViewModelDefinition INSTANCE = new CartViewModelDefinition();

    public CartViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // A null scope or parameter holder stops creation with an exception.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Arguments resolve left to right: UserPreferences, then InvoiceRemoteDataSource, then
        // InvoiceRepository. If any one has no reachable definition, construction is aborted.
        return new LotteryViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (InvoiceRemoteDataSource)scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null), (InvoiceRepository)scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null));
    }
}
