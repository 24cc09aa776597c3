/*
 * Koin factory body that wraps the scope's Network in a new NetworkHolder on every call.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.network.Network;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BasketFactoryDefinition extends Lambda implements Function2 {
    public static final BasketFactoryDefinition INSTANCE = new BasketFactoryDefinition();

    public BasketFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws if the scope or parameter holder is null; the holder is not used beyond this
        // check.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Network is requested by class only. When NetworkModuleDefinition's module is loaded,
        // this returns its single NetworkImpl, so every holder built here shares one instance.
        return new NetworkHolder((Network)scope.get(Reflection.getOrCreateKotlinClass(Network.class), null, null));
    }
}
