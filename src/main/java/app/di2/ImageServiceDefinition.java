package app.di2;

import app.network.AuthInterceptor;
import app.network.ImageApi;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import cm.j_2;
import cm.v_2;
import com.privovio.shaogaoinvoice.R;

public final class ImageServiceDefinition extends j_2 implements p {
    public static final ImageServiceDefinition INSTANCE = new ImageServiceDefinition();

    public ImageServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Image calls read their own server URL resource, so this can differ from the Grow and
        // invoice servers.
        String url = oa_2.d(scope).getString(R.string.x_lab_image_server_url);
        Intrinsics.checkNotNullExpressionValue(url, "androidContext().getStri…g.x_lab_image_server_url)");
        // Same authorized client setup as GrowApi. A missing AuthInterceptor binding stops
        // ImageApi from being built.
        return (ImageApi)NetworkModule2.createRetrofit(url, NetworkModule2.createAuthorizedHttpClient((AuthInterceptor)scope.a(v_2.a(AuthInterceptor.class), null, null))).b(ImageApi.class);
    }
}
