/*
 * Koin factory body that produces a fresh InvoiceNetworkService around the scope's Network.
 */
package app.di2;

import app.invoice.InvoiceNetworkService;
import app.network.Network;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CouponFactoryDefinition extends Lambda implements Function2 {
    public static final CouponFactoryDefinition INSTANCE = new CouponFactoryDefinition();

    public CouponFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws when Koin hands over a null scope or parameter holder.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only Network is needed. With NetworkModuleDefinition loaded, this is its singleton
        // NetworkImpl, so each service built here shares one set of API clients.
        return new InvoiceNetworkService((Network)scope.get(Reflection.getOrCreateKotlinClass(Network.class), null, null));
    }
}
