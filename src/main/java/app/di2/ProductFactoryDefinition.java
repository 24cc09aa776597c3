package app.di2;

import app.invoice.InvoiceNetworkHolder;
import app.network.Network;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class ProductFactoryDefinition extends j_2 implements p {
    public static final ProductFactoryDefinition INSTANCE = new ProductFactoryDefinition();

    public ProductFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Wraps the Network binding in InvoiceNetworkHolder. BasketFactoryDefinition does the same
        // for NetworkHolder.
        return new InvoiceNetworkHolder((Network)scope.a(v_2.a(Network.class), null, null));
    }
}
