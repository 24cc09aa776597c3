package app.di2;

import app.network.InvoiceCarrierApi;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import cm.j_2;
import com.privovio.shaogaoinvoice.R;

/**
 * Binds InvoiceCarrierApi. The invoke receives a scope and parameters, and only the scope is used.
 */
public final class InvoiceServiceDefinition extends j_2 implements p {
    public static final InvoiceServiceDefinition INSTANCE = new InvoiceServiceDefinition();

    public InvoiceServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The base URL comes from a string resource, so pointing at another server means changing
        // that resource, not this code.
        String url = oa_2.d(scope).getString(R.string.x_lab_invoice_server_url);
        Intrinsics.checkNotNullExpressionValue(url, "androidContext().getStri…x_lab_invoice_server_url)");
        // Uses the plain client without AuthInterceptor, unlike GrowApi and ImageApi. Each call
        // builds a new client and Retrofit.
        return (InvoiceCarrierApi)NetworkModule2.createRetrofit(url, NetworkModule2.createHttpClient()).b(InvoiceCarrierApi.class);
    }
}
