package app.di2;

import android.app.Application;

import app.remoteconfig.RemoteConfigImpl;

import cg.na_2;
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
        na_2.k(scope, "$this$single");
        na_2.k(params, "it");
        Application application = oa_2.c(scope);
        fk.d_2 remoteConfig = fk.d_2.c();
        na_2.j(remoteConfig, "getInstance()");
        return new RemoteConfigImpl(application, remoteConfig, null, 4);
    }
}
