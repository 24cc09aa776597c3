package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.ui.ForgotPasswordViewModel;
import forgotpassword.cellphone.RequestCellphoneVerifyCodeForgotPasswordUseCase;
import forgotpassword.email.RequestEmailVerifyCodeForgotPasswordUseCase;

public final class ForgotPasswordViewModelFactory extends cm.j_2 implements bm.p {
    public static final ForgotPasswordViewModelFactory INSTANCE = new ForgotPasswordViewModelFactory();

    public ForgotPasswordViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The cellphone use case comes before the email one, in constructor order. Both are
        // fetched by class literal with no qualifier.
        return new ForgotPasswordViewModel((RequestCellphoneVerifyCodeForgotPasswordUseCase) scope.a(cm.v_2.a(RequestCellphoneVerifyCodeForgotPasswordUseCase.class), null, null), (RequestEmailVerifyCodeForgotPasswordUseCase) scope.a(cm.v_2.a(RequestEmailVerifyCodeForgotPasswordUseCase.class), null, null));
    }
}
