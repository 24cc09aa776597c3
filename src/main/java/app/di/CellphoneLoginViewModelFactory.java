package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.googlesignin.TokenRequester;
import login.usecase.cellphone.RequestCellphoneVerifyCodeUseCase;
import login2.LoginViewModel;

public final class CellphoneLoginViewModelFactory extends cm.j_2 implements bm.p {
    public static final CellphoneLoginViewModelFactory INSTANCE = new CellphoneLoginViewModelFactory();

    public CellphoneLoginViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // This builds login2.LoginViewModel, not login.LoginViewModel. The use case is fetched
        // first, but the constructor takes tokenRequester first, so keep the argument order when
        // editing.
        RequestCellphoneVerifyCodeUseCase requestCellphoneVerifyCodeUseCase = (RequestCellphoneVerifyCodeUseCase) scope.a(cm.v_2.a(RequestCellphoneVerifyCodeUseCase.class), null, null);
        TokenRequester tokenRequester = (TokenRequester) scope.a(cm.v_2.a(TokenRequester.class), null, null);
        return new LoginViewModel(tokenRequester, requestCellphoneVerifyCodeUseCase);
    }
}
