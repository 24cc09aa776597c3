package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import login.usecase.emailsignup.EmailSignUpUseCase;

public final class EmailSignUpUseCaseFactory extends cm.j_2 implements bm.p {
    public static final EmailSignUpUseCaseFactory INSTANCE = new EmailSignUpUseCaseFactory();

    public EmailSignUpUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Same shape as RequestCellphoneVerifyCodeUseCase: AuthApi from scope.a, then a null in
        // slot 1 marked by the trailing 2.
        return new EmailSignUpUseCase((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null), null, 2);
    }
}
