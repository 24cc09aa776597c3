package app.di2;

import app.invoice.NetworkHolder;
import app.network.Network;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class BasketFactoryDefinition extends j_2 implements p {
    public static final BasketFactoryDefinition INSTANCE = new BasketFactoryDefinition();

    public BasketFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // NetworkHolder wraps Network. LoginViewModel, MainViewModel and HomeViewModel each
        // request one.
        return new NetworkHolder((Network)scope.a(v_2.a(Network.class), null, null));
    }
}
