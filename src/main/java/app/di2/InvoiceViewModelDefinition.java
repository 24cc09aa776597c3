/*
 * Koin view-model body that returns a new LoginViewModel assembled from UserPreferences,
 * NetworkHolder and IsLatestPolling taken from the calling scope. FeatureModuleDefinition binds it
 * as the Factory for the LoginViewModel class.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;
import app.ui.callback.LoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InvoiceViewModelDefinition extends Lambda implements Function2 {
    public static final InvoiceViewModelDefinition INSTANCE = new InvoiceViewModelDefinition();

    public InvoiceViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws if Koin passes a null scope or parameter holder; no parameters are read.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolution runs UserPreferences, then NetworkHolder, then IsLatestPolling, and a type
        // with no reachable definition aborts creation with Koin's error.
        return new LoginViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (NetworkHolder)scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null), (IsLatestPolling)scope.get(Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, null));
    }
}
