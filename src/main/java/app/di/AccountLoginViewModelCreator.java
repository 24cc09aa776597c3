package app.di;

import accountlogin.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import login.usecase.email.EmailVerifyCodeUseCase;
import app.login.googlesignin.TokenRequester;

/**
 * 建立帳號登入的 ViewModel
 */
public final class AccountLoginViewModelCreator extends cm.j_2 implements bm.p {
    public static final AccountLoginViewModelCreator instance = new AccountLoginViewModelCreator();

    /**
     * Builds accountlogin.LoginViewModel, not login.LoginViewModel. Both dependencies are
     * requested with no key, matching their keyless entries in AccountModuleDefinition.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 viewModel = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LoginViewModel((TokenRequester) viewModel.a(cm.v_2.a(TokenRequester.class), null, null),
                (EmailVerifyCodeUseCase) viewModel.a(cm.v_2.a(EmailVerifyCodeUseCase.class), null, null)
        );
    }

    public AccountLoginViewModelCreator() {
        super(2);
    }
}
