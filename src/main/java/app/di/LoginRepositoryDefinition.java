package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import app.login3.ConfigUseCase;

import app.login3.AlmeViaSetting;

/**
 * Returns a AlmeViaSetting, which MemberProfileModuleSetup registers under Setting.class with
 * settingQualifier.
 */
public final class LoginRepositoryDefinition extends j_2 implements p {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new AlmeViaSetting((ConfigUseCase) scope.a(v_2.a(ConfigUseCase.class), null, null));
    }
}
