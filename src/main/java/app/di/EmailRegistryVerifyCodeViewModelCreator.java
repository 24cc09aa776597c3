/*
 * Koin definition lambda for the email registration verify-code step. It resolves a
 * GetEmailRegistrationCodeUseCase and an EmailVerifyCodeUseCase from the requesting Scope and
 * passes them, in that order, to a new EmailRegistryVerifyCodeViewModel. AccountModuleDefinition
 * binds it to BaseLoginViewModel under RegistryKeys.registryEmailKey.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.login.registration.GetEmailRegistrationCodeUseCase;
import email.EmailRegistryVerifyCodeViewModel;
import login.usecase.email.EmailVerifyCodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立信箱註冊驗證碼的 ViewModel
 */
public final class EmailRegistryVerifyCodeViewModelCreator extends Lambda implements Function2 {
    public static final EmailRegistryVerifyCodeViewModelCreator instance = new EmailRegistryVerifyCodeViewModelCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both use cases are unqualified factory entries in AccountModuleDefinition, so each new
        // view model receives its own instances. If either had no entry, this get would fail when
        // the view model is requested.
        return new EmailRegistryVerifyCodeViewModel((GetEmailRegistrationCodeUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetEmailRegistrationCodeUseCase.class), null, null),
                (EmailVerifyCodeUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(EmailVerifyCodeUseCase.class), null, null));
    }

    public EmailRegistryVerifyCodeViewModelCreator() {
        super(2);
    }
}
