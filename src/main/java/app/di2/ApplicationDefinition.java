package app.di2;

import android.app.Application;

import app.remoteconfig.RemoteConfigImpl;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

/**
 * Builds the RemoteConfigImpl that NetworkModule registers as RemoteConfigSource, using the
 * Application and the fk.d_2.c() instance.
 */
public final class ApplicationDefinition extends cm.j_2 implements bm.p {
    public static final ApplicationDefinition INSTANCE = new ApplicationDefinition();

    public ApplicationDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        Application application = oa_2.c(scope);
        fk.d_2 remoteConfig = fk.d_2.c();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        return new RemoteConfigImpl(application, remoteConfig, null, 4);
    }
}
