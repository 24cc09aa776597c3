package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthApi;
import data.provider.AuthDataProvider;

public final class AuthDataProviderFactory extends cm.j_2 implements bm.p {
    public static final AuthDataProviderFactory INSTANCE = new AuthDataProviderFactory();

    public AuthDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // This AuthApi is app.auth.AuthApi, a separate type from app.login.api.AuthApi. The 2
        // marks the null in slot 1.
        return new AuthDataProvider((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null), null, 2);
    }
}
