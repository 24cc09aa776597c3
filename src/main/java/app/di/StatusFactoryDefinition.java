package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import auth.reset.ResetEmailPasswordUseCase;

import backend.forgotpassword.ForgotPasswordWeb;

/**
 * Supplies the ResetEmailPasswordUseCase that SettingsViewModelDefinition asks for. Only
 * ForgotPasswordWeb is taken from the scope.
 */
public final class StatusFactoryDefinition extends j_2 implements p {
    public static final StatusFactoryDefinition INSTANCE = new StatusFactoryDefinition();

    public StatusFactoryDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new ResetEmailPasswordUseCase((ForgotPasswordWeb) scope.a(v_2.a(ForgotPasswordWeb.class), null, null), null, 2);
    }
}
