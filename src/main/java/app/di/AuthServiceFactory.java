package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthService;
import app.profile.ProfileApi;

public final class AuthServiceFactory extends cm.j_2 implements bm.p {
    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    public AuthServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Built from ProfileApi alone, not from either AuthApi type. It has no null slots, so
        // there is no trailing number.
        return new AuthService((ProfileApi) scope.a(cm.v_2.a(ProfileApi.class), null, null));
    }
}
