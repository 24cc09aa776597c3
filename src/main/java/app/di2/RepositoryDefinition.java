package app.di2;

import app.network.GrowApi;
import app.network.ImageApi;
import app.network.InvoiceCarrierApi;
import app.network.MoneyApi;
import app.network.NetworkImpl;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;
import hk.Gson;

public final class RepositoryDefinition extends j_2 implements p {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Network is built from the Gson binding and all four API services. Changing any of their
        // definitions in NetworkModuleDefinition therefore changes this object. The last two
        // arguments are fixed.
        return new NetworkImpl((Gson)scope.a(v_2.a(Gson.class), null, null), (MoneyApi)scope.a(v_2.a(MoneyApi.class), null, null), (GrowApi)scope.a(v_2.a(GrowApi.class), null, null), (ImageApi)scope.a(v_2.a(ImageApi.class), null, null), (InvoiceCarrierApi)scope.a(v_2.a(InvoiceCarrierApi.class), null, null), null, 32);
    }
}
