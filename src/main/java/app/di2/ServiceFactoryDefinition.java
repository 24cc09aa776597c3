package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.network.Network;
import app.preference.PreferenceStore;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class ServiceFactoryDefinition extends j_2 implements p {
    public static final ServiceFactoryDefinition INSTANCE = new ServiceFactoryDefinition();

    public ServiceFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // InvoiceRemoteDataSource combines Network with PreferenceStore. GrowInfoViewModel and
        // LotteryViewModel both request it.
        return new InvoiceRemoteDataSource((Network)scope.a(v_2.a(Network.class), null, null), (PreferenceStore)scope.a(v_2.a(PreferenceStore.class), null, null));
    }
}
