package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import login.usecase.email.EmailVerifyCodeUseCase;

public final class EmailVerifyCodeUseCaseFactory extends cm.j_2 implements bm.p {
    public static final EmailVerifyCodeUseCaseFactory INSTANCE = new EmailVerifyCodeUseCaseFactory();

    public EmailVerifyCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Takes just the app.login.api.AuthApi, unlike RequestCellphoneVerifyCodeUseCase, which
        // adds a null and a trailing 2.
        return new EmailVerifyCodeUseCase((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null));
    }
}
