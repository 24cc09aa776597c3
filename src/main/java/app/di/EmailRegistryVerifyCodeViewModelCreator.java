package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.login.registration.GetEmailRegistrationCodeUseCase;
import email.EmailRegistryVerifyCodeViewModel;
import login.usecase.email.EmailVerifyCodeUseCase;

/**
 * 建立信箱註冊驗證碼的 ViewModel
 */
public final class EmailRegistryVerifyCodeViewModelCreator extends cm.j_2 implements bm.p {
    public static final EmailRegistryVerifyCodeViewModelCreator instance = new EmailRegistryVerifyCodeViewModelCreator();

    /**
     * Backs the BaseLoginViewModel entry under registryEmailKey. Both use cases are requested
     * keyless, matching their registrations in AccountModuleDefinition. The second argument is
     * only checked.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 viewModel = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new EmailRegistryVerifyCodeViewModel((GetEmailRegistrationCodeUseCase) viewModel.a(cm.v_2.a(GetEmailRegistrationCodeUseCase.class), null, null),
                (EmailVerifyCodeUseCase) viewModel.a(cm.v_2.a(EmailVerifyCodeUseCase.class), null, null));
    }

    public EmailRegistryVerifyCodeViewModelCreator() {
        super(2);
    }
}
