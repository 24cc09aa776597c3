/*
 * Koin single body that creates the ImageApi client. Its base URL comes from a string resource,
 * and its OkHttp client includes the scope's AuthInterceptor, so every image request passes
 * through that interceptor. Registered as a Singleton in NetworkModuleDefinition, so the body runs
 * on the first lookup and later lookups reuse the result.
 */
package app.di2;

import app.network.AuthInterceptor;
import app.network.ImageApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.privovio.shaogaoinvoice.R;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ImageServiceDefinition extends Lambda implements Function2 {
    public static final ImageServiceDefinition INSTANCE = new ImageServiceDefinition();

    public ImageServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The context lookup throws when Koin has no Android context, and getString throws for a
        // missing resource.
        String url = ModuleExtKt.androidContext(scope).getString(R.string.x_lab_image_server_url);
        Intrinsics.checkNotNullExpressionValue(url, "androidContext().getStri…g.x_lab_image_server_url)");
        // The createRetrofit, createAuthorizedHttpClient and create steps match
        // GrowServiceDefinition; only the URL resource and the interface differ.
        return (ImageApi)NetworkModule2.createRetrofit(url, NetworkModule2.createAuthorizedHttpClient((AuthInterceptor)scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null))).create(ImageApi.class);
    }
}
