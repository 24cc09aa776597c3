/*
 * Koin single body that builds the GrowApi client. It reads the base URL from an Android string
 * resource, makes an OkHttp client that carries the scope's AuthInterceptor, and lets Retrofit
 * generate the GrowApi implementation. NetworkModuleDefinition registers it as a Singleton, so it
 * runs once per Koin container and the same client is reused afterwards.
 */
package app.di2;

import app.network.AuthInterceptor;
import app.network.GrowApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.privovio.shaogaoinvoice.R;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GrowServiceDefinition extends Lambda implements Function2 {
    public static final GrowServiceDefinition INSTANCE = new GrowServiceDefinition();

    public GrowServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Needs Koin to have been started with an Android context; getString throws if the
        // resource id cannot be found.
        String url = ModuleExtKt.androidContext(scope).getString(R.string.x_lab_grow_server_url);
        Intrinsics.checkNotNullExpressionValue(url, "androidContext().getStri…ng.x_lab_grow_server_url)");
        // AuthInterceptor is itself a singleton in the same module, so the authorized clients
        // share one interceptor instance.
        return (GrowApi)NetworkModule2.createRetrofit(url, NetworkModule2.createAuthorizedHttpClient((AuthInterceptor)scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null))).create(GrowApi.class);
    }
}
