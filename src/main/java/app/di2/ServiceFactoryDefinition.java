package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.network.Network;
<<<<<<< HEAD
import app.preference.PreferenceStore;
import bm.p;
=======
import storage.PreferenceStore;
import kotlin.jvm.functions.Function2;
>>>>>>> g02
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceFactoryDefinition extends Lambda implements Function2 {
    public static final ServiceFactoryDefinition INSTANCE = new ServiceFactoryDefinition();

    public ServiceFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // InvoiceRemoteDataSource combines Network with PreferenceStore. GrowInfoViewModel and
        // LotteryViewModel both request it.
        return new InvoiceRemoteDataSource((Network)scope.get(Reflection.getOrCreateKotlinClass(Network.class), null, null), (PreferenceStore)scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null));
    }
}
