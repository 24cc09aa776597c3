package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import backend.forgotpassword.ForgotPasswordWeb;

import usecase.emailrequest.RequestEmailVerifyCodeForgotPasswordUseCase;

/**
 * Supplies the email request use case that PairViewModelDefinition asks for. Its only dependency
 * is the unqualified ForgotPasswordWeb.
 */
public final class AuthServiceDefinition extends j_2 implements p {
    public static final AuthServiceDefinition INSTANCE = new AuthServiceDefinition();

    public AuthServiceDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new RequestEmailVerifyCodeForgotPasswordUseCase((ForgotPasswordWeb) scope.a(v_2.a(ForgotPasswordWeb.class), null, null));
    }
}
