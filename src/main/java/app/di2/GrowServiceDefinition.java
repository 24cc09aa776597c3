package app.di2;

import app.network.AuthInterceptor;
import app.network.GrowApi;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import cm.j_2;
import cm.v_2;
import com.privovio.shaogaoinvoice.R;

public final class GrowServiceDefinition extends j_2 implements p {
    public static final GrowServiceDefinition INSTANCE = new GrowServiceDefinition();

    public GrowServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Grow calls use their own server URL resource, separate from the invoice and image
        // servers.
        String url = oa_2.d(scope).getString(R.string.x_lab_grow_server_url);
        Intrinsics.checkNotNullExpressionValue(url, "androidContext().getStri…ng.x_lab_grow_server_url)");
        // Uses the authorized client, so an AuthInterceptor binding must be resolvable before
        // GrowApi can be built.
        return (GrowApi)NetworkModule2.createRetrofit(url, NetworkModule2.createAuthorizedHttpClient((AuthInterceptor)scope.a(v_2.a(AuthInterceptor.class), null, null))).b(GrowApi.class);
    }
}
