package app.di2;

import app.grow.GrowInfoViewModel;
import app.invoice.InvoiceRemoteDataSource;
import app.invoice.UserPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GrowViewModelDefinition extends Lambda implements Function2 {
    public static final GrowViewModelDefinition INSTANCE = new GrowViewModelDefinition();

    public GrowViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // GrowInfoViewModel gets InvoiceRemoteDataSource, which ServiceFactoryDefinition builds
        // from Network and PreferenceStore. This pulls in the whole network stack.
        return new GrowInfoViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (InvoiceRemoteDataSource)scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null));
    }
}
