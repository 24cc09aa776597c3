package app.di;

import kotlin.jvm.internal.Intrinsics;

import forgotpassword.api.ForgotPasswordApi;
import forgotpassword.cellphone.RequestCellphoneVerifyCodeForgotPasswordUseCase;

public final class RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory extends cm.j_2 implements bm.p {
    public static final RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory INSTANCE = new RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory();

    public RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Built from ForgotPasswordApi, not AuthApi. It mirrors
        // RequestCellphoneVerifyCodeUseCase's shape: a null in slot 1 marked by the trailing 2.
        return new RequestCellphoneVerifyCodeForgotPasswordUseCase((ForgotPasswordApi) scope.a(cm.v_2.a(ForgotPasswordApi.class), null, null), null, 2);
    }
}
