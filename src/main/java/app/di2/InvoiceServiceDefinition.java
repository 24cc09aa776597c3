/*
 * Koin single body that builds the InvoiceCarrierApi Retrofit client from a URL string resource.
 * Unlike GrowServiceDefinition and ImageServiceDefinition, it uses createHttpClient, so no
 * AuthInterceptor is added to these requests and none is resolved from the scope.
 */
package app.di2;

import app.network.InvoiceCarrierApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.internal.Lambda;
import com.privovio.shaogaoinvoice.R;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InvoiceServiceDefinition extends Lambda implements Function2 {
    public static final InvoiceServiceDefinition INSTANCE = new InvoiceServiceDefinition();

    public InvoiceServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        String url = ModuleExtKt.androidContext(scope).getString(R.string.x_lab_invoice_server_url);
        Intrinsics.checkNotNullExpressionValue(url, "androidContext().getStri…x_lab_invoice_server_url)");
        // Retrofit validates the URL here: a malformed value, or one whose path does not end in
        // '/', throws IllegalArgumentException the first time InvoiceCarrierApi is resolved.
        return (InvoiceCarrierApi)NetworkModule2.createRetrofit(url, NetworkModule2.createHttpClient()).create(InvoiceCarrierApi.class);
    }
}
