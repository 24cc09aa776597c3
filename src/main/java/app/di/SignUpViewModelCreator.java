/*
 * Koin definition lambda for the email registration password step. It resolves the qualified
 * Setting and an EmailSignUpUseCase, then builds a SignUpViewModel from them.
 * AccountModuleDefinition binds it to RegistryPasswordViewModel under
 * RegistryKeys.registryEmailKey.
 */
package app.di;

import app.backend.setup.BackendQualifiers;
import kotlin.jvm.internal.Intrinsics;
import com.privovio.backend2.base.model.setting.Setting;
import emailsignup.SignUpViewModel;
import login.usecase.emailsignup.EmailSignUpUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立信箱註冊設定密碼的 ViewModel
 */
public final class SignUpViewModelCreator extends Lambda implements Function2 {
    public static final SignUpViewModelCreator instance = new SignUpViewModelCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Mirrors SettingsViewModelCreator, with the email sign-up use case in place of the
        // cellphone one. The EmailSignUpUseCase is the factory held in
        // validateSignUpUseCaseInstance in AccountModuleDefinition. The Setting must again be
        // declared under settingQualifier.
        return new SignUpViewModel(
                (Setting) viewModel.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null),
                (EmailSignUpUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(EmailSignUpUseCase.class), null, null)
        );
    }

    public SignUpViewModelCreator() {
        super(2);
    }
}
