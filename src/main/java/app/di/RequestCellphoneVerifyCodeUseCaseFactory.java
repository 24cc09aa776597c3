package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import login.usecase.cellphone.RequestCellphoneVerifyCodeUseCase;

public final class RequestCellphoneVerifyCodeUseCaseFactory extends cm.j_2 implements bm.p {
    public static final RequestCellphoneVerifyCodeUseCaseFactory INSTANCE = new RequestCellphoneVerifyCodeUseCaseFactory();

    public RequestCellphoneVerifyCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The trailing 2 sets bit 1, matching the null in slot 1 (counting from 0), so change both
        // together if the argument list changes.
        return new RequestCellphoneVerifyCodeUseCase((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null), null, 2);
    }
}
