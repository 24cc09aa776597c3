package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.backend.setup.BackendQualifiers;
import identity.token.TokenApi;
import data.provider.LoginDataProvider;

import com.privovio.backend2.base.model.setting.Setting;

public final class LoginDataProviderFactory extends cm.j_2 implements bm.p {
    public static final LoginDataProviderFactory INSTANCE = new LoginDataProviderFactory();

    public LoginDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Setting is fetched with BackendQualifiers.settingQualifier, unlike TokenApi's null
        // qualifier. The trailing 12 = 4 + 8 marks the nulls in slots 2 and 3.
        return new LoginDataProvider((Setting) scope.a(cm.v_2.a(Setting.class), BackendQualifiers.settingQualifier, null), (TokenApi) scope.a(cm.v_2.a(TokenApi.class), null, null), null, null, 12);
    }
}
