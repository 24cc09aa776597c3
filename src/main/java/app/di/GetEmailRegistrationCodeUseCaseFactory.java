package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import app.login.registration.GetEmailRegistrationCodeUseCase;

public final class GetEmailRegistrationCodeUseCaseFactory extends cm.j_2 implements bm.p {
    public static final GetEmailRegistrationCodeUseCaseFactory INSTANCE = new GetEmailRegistrationCodeUseCaseFactory();

    public GetEmailRegistrationCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Takes one argument with no trailing number, unlike GetCellphoneRegistrationCodeUseCase,
        // which pairs its AuthApi with a null and 2.
        return new GetEmailRegistrationCodeUseCase((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null));
    }
}
