/*
 * Koin factory body that returns a new InvoiceNetworkHolder wrapping the Network from the calling
 * scope.
 */
package app.di2;

import app.invoice.InvoiceNetworkHolder;
import app.network.Network;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProductFactoryDefinition extends Lambda implements Function2 {
    public static final ProductFactoryDefinition INSTANCE = new ProductFactoryDefinition();

    public ProductFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws if Koin supplies a null scope or parameter holder.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Same shape as BasketFactoryDefinition but yields an InvoiceNetworkHolder. With
        // NetworkModuleDefinition loaded, both wrap the one NetworkImpl singleton.
        return new InvoiceNetworkHolder((Network)scope.get(Reflection.getOrCreateKotlinClass(Network.class), null, null));
    }
}
