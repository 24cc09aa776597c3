package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import backend.forgotpassword.ForgotPasswordWeb;

import usecase.emailverify.VerifyEmailCodeForgotPasswordUseCase;

/**
 * Supplies the email verify use case that PairViewModelDefinition asks for. ForgotPasswordWeb is
 * its only dependency from the scope.
 */
public final class HelperFactoryDefinition extends j_2 implements p {
    public static final HelperFactoryDefinition INSTANCE = new HelperFactoryDefinition();

    public HelperFactoryDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new VerifyEmailCodeForgotPasswordUseCase((ForgotPasswordWeb) scope.a(v_2.a(ForgotPasswordWeb.class), null, null));
    }
}
