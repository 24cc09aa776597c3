package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import app.login.cellphone.GetCellphoneRegistrationCodeUseCase;

public final class GetCellphoneRegistrationCodeUseCaseFactory extends cm.j_2 implements bm.p {
    public static final GetCellphoneRegistrationCodeUseCaseFactory INSTANCE = new GetCellphoneRegistrationCodeUseCaseFactory();

    public GetCellphoneRegistrationCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Uses app.login.api.AuthApi. The 2 marks the null in slot 1, so the null and the 2 change
        // together.
        return new GetCellphoneRegistrationCodeUseCase((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null), null, 2);
    }
}
