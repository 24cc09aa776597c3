package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import email.EmailForgotPasswordVerifyCodeViewModel;

import usecase.emailrequest.RequestEmailVerifyCodeForgotPasswordUseCase;

import usecase.emailverify.VerifyEmailCodeForgotPasswordUseCase;

public final class PairViewModelDefinition extends j_2 implements p {
    public static final PairViewModelDefinition INSTANCE = new PairViewModelDefinition();

    public PairViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Email counterpart of MemberViewModelDefinition. The verify use case goes first, then the
        // request use case, both looked up without a qualifier.
        return new EmailForgotPasswordVerifyCodeViewModel((VerifyEmailCodeForgotPasswordUseCase) scope.a(v_2.a(VerifyEmailCodeForgotPasswordUseCase.class), null, null), (RequestEmailVerifyCodeForgotPasswordUseCase) scope.a(v_2.a(RequestEmailVerifyCodeForgotPasswordUseCase.class), null, null));
    }
}
