package app.di2;

import app.invoice.InvoiceNetworkService;
import app.network.Network;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class CouponFactoryDefinition extends j_2 implements p {
    public static final CouponFactoryDefinition INSTANCE = new CouponFactoryDefinition();

    public CouponFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Named for coupons, but builds InvoiceNetworkService around the Network binding.
        return new InvoiceNetworkService((Network)scope.a(v_2.a(Network.class), null, null));
    }
}
