package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import signup.FinishCellphoneSignUpUseCase;

public final class FinishCellphoneSignUpUseCaseFactory extends cm.j_2 implements bm.p {
    public static final FinishCellphoneSignUpUseCaseFactory INSTANCE = new FinishCellphoneSignUpUseCaseFactory();

    public FinishCellphoneSignUpUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only AuthApi comes from scope.a. 6 = 2 + 4 marks the nulls in slots 1 and 2, so all
        // three change together.
        return new FinishCellphoneSignUpUseCase((AuthApi) scope.a(cm.v_2.a(AuthApi.class), null, null), null, null, 6);
    }
}
