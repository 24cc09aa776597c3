package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.backend.setup.BackendQualifiers;
import identity.token.TokenApi;
import data.provider.AutoLoginDataProvider;

import com.privovio.backend2.base.model.setting.Setting;

public final class AutoLoginDataProviderFactory extends cm.j_2 implements bm.p {
    public static final AutoLoginDataProviderFactory INSTANCE = new AutoLoginDataProviderFactory();

    public AutoLoginDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Uses the same Setting qualifier as LoginDataProviderFactory. Only slot 2 is null here,
        // so the trailing value is 4 rather than 12.
        return new AutoLoginDataProvider((Setting) scope.a(cm.v_2.a(Setting.class), BackendQualifiers.settingQualifier, null), (TokenApi) scope.a(cm.v_2.a(TokenApi.class), null, null), null, 4);
    }
}
