package app.di;

import bm.l_2;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import pl.n_2;

import ql.s_2;

import app.di.core2.CoreUtils;

import app.login3.MemberProfileCache;

public final class LoginModuleSetup extends j_2 implements l_2 {
    public static final LoginModuleSetup INSTANCE = new LoginModuleSetup();

    public LoginModuleSetup() {
        super(1);
    }

    @Override // bm.l_2
    public final Object invoke(Object receiver) {
        bq.a_2 module = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LoginProfileRepositoryDefinition instance = LoginProfileRepositoryDefinition.INSTANCE;
        dq.b_2 rootQualifier = eq.a_2.e;
        s_2 secondaryTypes = s_2.z;
        // MemberProfileCache is unqualified. Its SharedPreferences dependency is declared in
        // memberProfileModule under memberProfileKey, so that declaration must be loaded too.
        zp.d_2 cacheFactory = CoreUtils.declareDefinition(new xp.a_2(rootQualifier, v_2.a(MemberProfileCache.class), null, instance, 1, secondaryTypes), module);
        // Modules created at start keep their singles for eager creation
        if (module.a) {
            module.c.add(cacheFactory);
        }
        return n_2.a;
    }
}
