package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.cellphone.GetCellphoneRegistrationCodeUseCase;
import login.usecase.cellphone.RequestCellphoneVerifyCodeUseCase;
import almevia.verifycode.cellphone.CellphoneRegistryVerifyCodeViewModel;

public final class CellphoneRegistryVerifyCodeViewModelFactory extends cm.j_2 implements bm.p {
    public static final CellphoneRegistryVerifyCodeViewModelFactory INSTANCE = new CellphoneRegistryVerifyCodeViewModelFactory();

    public CellphoneRegistryVerifyCodeViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        GetCellphoneRegistrationCodeUseCase getCellphoneRegistrationCodeUseCase = (GetCellphoneRegistrationCodeUseCase) scope.a(cm.v_2.a(GetCellphoneRegistrationCodeUseCase.class), null, null);
        // Both use cases come from scope.a by class literal with no qualifier, registration code
        // first, as the constructor takes them. CellphoneVerifyViewModelFactory instead builds its
        // use case inline.
        return new CellphoneRegistryVerifyCodeViewModel(getCellphoneRegistrationCodeUseCase, (RequestCellphoneVerifyCodeUseCase) scope.a(cm.v_2.a(RequestCellphoneVerifyCodeUseCase.class), null, null));
    }
}
