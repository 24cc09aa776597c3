/*
 * Koin single body that builds NetworkImpl, the object behind the Network binding in
 * NetworkModuleDefinition. It draws on Gson, the four Retrofit API clients and the coroutine IO
 * dispatcher. Because the binding is a Singleton, every holder and data source that asks for
 * Network shares this instance and its clients.
 */
package app.di2;

import kotlinx.coroutines.Dispatchers;
import app.network.GrowApi;
import app.network.ImageApi;
import app.network.InvoiceCarrierApi;
import app.network.MoneyApi;
import app.network.NetworkImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.google.gson.Gson;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws if Koin passes a null scope or parameter holder.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // On first use, resolving these five types creates each client singleton, and the GrowApi
        // and ImageApi clients in turn resolve AuthInterceptor. The last argument is kotlinx's
        // shared IO dispatcher.
        return new NetworkImpl((Gson)scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (MoneyApi)scope.get(Reflection.getOrCreateKotlinClass(MoneyApi.class), null, null), (GrowApi)scope.get(Reflection.getOrCreateKotlinClass(GrowApi.class), null, null), (ImageApi)scope.get(Reflection.getOrCreateKotlinClass(ImageApi.class), null, null), (InvoiceCarrierApi)scope.get(Reflection.getOrCreateKotlinClass(InvoiceCarrierApi.class), null, null), Dispatchers.getIO());
    }
}
