package app.di2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns what builder.a() produces once flags g and k are set.
 */
public final class HttpClientDefinition extends cm.j_2 implements bm.p {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        bq.a_2 networkModule = NetworkModule2.networkModule;
        // A fresh builder is made on every call, so no settings carry over between calls.
        hk.j_2 builder = new hk.j_2();
        builder.g = true;
        builder.k = true;
        return builder.a();
    }
}
