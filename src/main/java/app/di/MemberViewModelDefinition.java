package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import almevia.verifycode.cellphone.CellphoneForgotPasswordVerifyCodeViewModel;

import usecase.cellphonerequest.RequestCellphoneVerifyCodeForgotPasswordUseCase;

import usecase.cellphoneverify.VerifyCellphoneCodeForgotPasswordUseCase;

/**
 * Builds the cellphone forgot-password verify-code ViewModel.
 */
public final class MemberViewModelDefinition extends j_2 implements p {
    public static final MemberViewModelDefinition INSTANCE = new MemberViewModelDefinition();

    public MemberViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Verify use case first, then request use case. Both come from unqualified lookups, so
        // their declarations must also carry no qualifier.
        return new CellphoneForgotPasswordVerifyCodeViewModel((VerifyCellphoneCodeForgotPasswordUseCase) scope.a(v_2.a(VerifyCellphoneCodeForgotPasswordUseCase.class), null, null), (RequestCellphoneVerifyCodeForgotPasswordUseCase) scope.a(v_2.a(RequestCellphoneVerifyCodeForgotPasswordUseCase.class), null, null));
    }
}
