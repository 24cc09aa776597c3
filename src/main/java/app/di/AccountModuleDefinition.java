package app.di;

import account.AccountService;
import app.bind.listeners.BindCellphoneInputViewModel;
import app.login.cellphone.GetCellphoneRegistrationCodeUseCase;
import cellphoneforgot.RequestCellphoneVerifyCodeForgotPasswordUseCase;
import cellphoneforgotverify.VerifyCellphoneCodeForgotPasswordUseCase;
import cellphonereset.ResetCellphonePasswordUseCase;
import signup.FinishCellphoneSignUpUseCase;
import cellphoneverify.RequestCellphoneVerifyCodeUseCase;
import kotlin.jvm.internal.Intrinsics;
import emailforgot.RequestEmailVerifyCodeForgotPasswordUseCase;
import emailforgotverify.VerifyEmailCodeForgotPasswordUseCase;
import app.login.registration.GetEmailRegistrationCodeUseCase;
import auth.reset.ResetEmailPasswordUseCase;
import login.usecase.email.EmailVerifyCodeUseCase;
import app.login.ui.ForgotPasswordViewModel;
import app.login.googlesignin.TokenRequester;
import login.LoginViewModel;
import logindialog.LoginDialogViewModel;
import loginprovider.AuthProvider;
import loginprovider.AutoLoginProvider;
import loginprovider.LoginDataProvider;
import loginprovider.LoginDataSource;
import loginprovider.LoginProvider;
import loginprovider.MemberProfileProvider;
import app.message.viewmodel.LoginMessageViewModel;
import app.message.viewmodel.MessageViewModel;
import profiledata.ProfileRepository;
import registry.RegistryPasswordViewModel;
import registry.RegistryPlaceholderViewModel;
import signup.ValidateSignUpUseCase;
import verification.VerifyViewModel;
import verify.BaseLoginViewModel;
import verify.PlaceholderViewModel;

/**
 * 寫在當中的函式，即是 Module 的實體，會是真正負責注入建築物件的單一區塊。
 */
public final class AccountModuleDefinition extends cm.j_2 implements bm.l_2 {
    /**
     * The single shared instance that AccountModule builds its module from. The class keeps no
     * per-call state.
     */
    public static final AccountModuleDefinition instance = new AccountModuleDefinition();

    /**
     * Registers every account, login, sign-up and password-reset entry on the module passed in.
     * Each entry pairs a class with an optional key and a creator. Entries of the same class
     * differ only by their key.
     */
    @Override
    public Object invoke(Object obj) {
        // The argument is the module being filled. Any other type fails here with a
        // ClassCastException.
        bq.a_2 module = (bq.a_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Every entry below is handed to FactoryDefinitions.register with this same module right
        // after it is built. Keep that pairing when adding an entry.
        xp.a_2<AccountService> accountServiceInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(AccountService.class), null, AccountServiceFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(accountServiceInstance, module);

        // FactoryCreator builds a ProfileRepositoryImpl over ProfileApi. ProfileApi has no entry
        // in this module.
        xp.a_2<ProfileRepository> profileRepositoryInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(ProfileRepository.class), null, FactoryCreator.instance, 2, ql.s_2.z);
        FactoryDefinitions.register(profileRepositoryInstance, module);

        xp.a_2<RequestCellphoneVerifyCodeUseCase> requestCellphoneVerifyCodeUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(RequestCellphoneVerifyCodeUseCase.class), null, RequestCellphoneVerifyCodeFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(requestCellphoneVerifyCodeUseCaseInstance, module);

        xp.a_2<GetCellphoneRegistrationCodeUseCase> getCellphoneRegistrationCodeUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(GetCellphoneRegistrationCodeUseCase.class), null, GetCellphoneRegistrationCodeFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(getCellphoneRegistrationCodeUseCaseInstance, module);

        // SettingsViewModelCreator requests this use case with no key, so it must stay registered
        // without one.
        xp.a_2<FinishCellphoneSignUpUseCase> finishCellphoneSignUpUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(FinishCellphoneSignUpUseCase.class), null, FinishCellphoneSignUpFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(finishCellphoneSignUpUseCaseInstance, module);

        // Shared by AccountLoginViewModelCreator and EmailRegistryVerifyCodeViewModelCreator. Both
        // request it with no key.
        xp.a_2<EmailVerifyCodeUseCase> emailVerifyCodeUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(EmailVerifyCodeUseCase.class), null, EmailVerifyCodeFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(emailVerifyCodeUseCaseInstance, module);

        // EmailRegistryVerifyCodeViewModelCreator requests this with no key.
        xp.a_2<GetEmailRegistrationCodeUseCase> getEmailRegistrationCodeUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(GetEmailRegistrationCodeUseCase.class), null, GetEmailRegistrationCodeFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(getEmailRegistrationCodeUseCaseInstance, module);

        // SignUpViewModelCreator requests this with no key for the email password step.
        xp.a_2<ValidateSignUpUseCase> validateSignUpUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(ValidateSignUpUseCase.class), null, ValidateSignUpFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(validateSignUpUseCaseInstance, module);

        xp.a_2<RequestCellphoneVerifyCodeForgotPasswordUseCase> requestCellphoneVerifyCodeForgotPasswordUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(RequestCellphoneVerifyCodeForgotPasswordUseCase.class), null, RequestCellphoneForgotPasswordCodeFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(requestCellphoneVerifyCodeForgotPasswordUseCaseInstance, module);

        xp.a_2<ResetCellphonePasswordUseCase> resetCellphonePasswordUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(ResetCellphonePasswordUseCase.class), null, BackendFactoryDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(resetCellphonePasswordUseCaseInstance, module);

        xp.a_2<VerifyCellphoneCodeForgotPasswordUseCase> verifyCellphoneCodeForgotPasswordUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(VerifyCellphoneCodeForgotPasswordUseCase.class), null, ServiceFactoryDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(verifyCellphoneCodeForgotPasswordUseCaseInstance, module);

        xp.a_2<RequestEmailVerifyCodeForgotPasswordUseCase> requestEmailVerifyCodeForgotPasswordUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(RequestEmailVerifyCodeForgotPasswordUseCase.class), null, AuthServiceDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(requestEmailVerifyCodeForgotPasswordUseCaseInstance, module);

        xp.a_2<ResetEmailPasswordUseCase> resetEmailPasswordUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(ResetEmailPasswordUseCase.class), null, StatusFactoryDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(resetEmailPasswordUseCaseInstance, module);

        xp.a_2<VerifyEmailCodeForgotPasswordUseCase> verifyEmailCodeForgotPasswordUseCaseInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(VerifyEmailCodeForgotPasswordUseCase.class), null, HelperFactoryDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(verifyEmailCodeForgotPasswordUseCaseInstance, module);

        xp.a_2<LoginProvider> loginProviderInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(LoginProvider.class), null, LoginProviderFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginProviderInstance, module);

        xp.a_2<LoginDataProvider> loginDataProviderInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(LoginDataProvider.class), null, LoginDataProviderFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginDataProviderInstance, module);

        xp.a_2<LoginDataSource> loginDataSourceInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(LoginDataSource.class), null, LoginDataSourceFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginDataSourceInstance, module);

        xp.a_2<AutoLoginProvider> autoLoginProviderInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(AutoLoginProvider.class), null, AutoLoginProviderFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(autoLoginProviderInstance, module);

        xp.a_2<MemberProfileProvider> memberProfileProviderInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(MemberProfileProvider.class), null, MemberProfileProviderFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(memberProfileProviderInstance, module);

        xp.a_2<AuthProvider> authProviderInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(AuthProvider.class), null, AuthProviderFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(authProviderInstance, module);

        // AccountLoginViewModelCreator requests this with no key.
        xp.a_2<TokenRequester> tokenRequesterInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(TokenRequester.class), null, TokenRequesterFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(tokenRequesterInstance, module);

        // This is login.LoginViewModel. It is a different class from accountlogin.LoginViewModel
        // further down, which is why that one is written fully qualified.
        xp.a_2<LoginViewModel> loginViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(LoginViewModel.class), null, LoginViewModelFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginViewModelInstance, module);

        xp.a_2<LoginDialogViewModel> loginDialogViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(LoginDialogViewModel.class), null, LoginDialogViewModelFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginDialogViewModelInstance, module);

        RegistryKeys empty = RegistryKeys.empty;

        // BaseLoginViewModel, RegistryPasswordViewModel and MessageViewModel are each registered
        // four times, once per flow key. The key is the only input telling these entries apart. A
        // lookup for these classes has to pass the key of its own flow.
        xp.a_2<BaseLoginViewModel> registryCellphoneBaseLoginViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(BaseLoginViewModel.class), RegistryKeys.registryCellphoneKey, RegistryCellphoneViewModelFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(registryCellphoneBaseLoginViewModelInstance, module);

        // This is the cellphone sign-up password step. SettingsViewModelCreator builds a
        // CellphoneRegistryPasswordViewModel from the qualified Setting and
        // FinishCellphoneSignUpUseCase.
        xp.a_2<RegistryPasswordViewModel> registryCellphoneRegistryPasswordViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(RegistryPasswordViewModel.class), RegistryKeys.registryCellphoneKey, SettingsViewModelCreator.instance, 2, ql.s_2.z);
        FactoryDefinitions.register(registryCellphoneRegistryPasswordViewModelInstance, module);

        // DefaultViewModelCreator returns a new DefaultViewModel and takes no dependencies.
        xp.a_2<MessageViewModel> registryCellphoneMessageViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(MessageViewModel.class), RegistryKeys.registryCellphoneKey, DefaultViewModelCreator.instance, 2, ql.s_2.z);
        FactoryDefinitions.register(registryCellphoneMessageViewModelInstance, module);

        // This entry is keyless, unlike the flow entries around it.
        xp.a_2<accountlogin.LoginViewModel> accountLoginViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(accountlogin.LoginViewModel.class), null, AccountLoginViewModelCreator.instance, 2, ql.s_2.z);
        FactoryDefinitions.register(accountLoginViewModelInstance, module);

        // This is the email sign-up counterpart of the cellphone entries above.
        // EmailRegistryVerifyCodeViewModelCreator builds it from the email registration-code and
        // verify-code use cases.
        xp.a_2<BaseLoginViewModel> registryEmailBaseLoginViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(BaseLoginViewModel.class), RegistryKeys.registryEmailKey, EmailRegistryVerifyCodeViewModelCreator.instance, 2, ql.s_2.z);
        FactoryDefinitions.register(registryEmailBaseLoginViewModelInstance, module);

        // SignUpViewModelCreator builds a SignUpViewModel from the qualified Setting and
        // ValidateSignUpUseCase.
        xp.a_2<RegistryPasswordViewModel> registryEmailRegistryPasswordViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(RegistryPasswordViewModel.class), RegistryKeys.registryEmailKey, SignUpViewModelCreator.instance, 2, ql.s_2.z);
        FactoryDefinitions.register(registryEmailRegistryPasswordViewModelInstance, module);

        xp.a_2<MessageViewModel> registryEmailMessageViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(MessageViewModel.class), RegistryKeys.registryEmailKey, SimpleViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(registryEmailMessageViewModelInstance, module);

        ForgotPasswordKeys forgotPasswordNone = ForgotPasswordKeys.NONE;

        // The forgot-password entries reuse the same three classes under ForgotPasswordKeys keys.
        // Those keys must differ from the RegistryKeys values, or two entries would share both
        // class and key.
        xp.a_2<BaseLoginViewModel> forgotPasswordCellphoneBaseLoginViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(BaseLoginViewModel.class), ForgotPasswordKeys.forgotPasswordCellphoneKey, MemberViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(forgotPasswordCellphoneBaseLoginViewModelInstance, module);

        xp.a_2<RegistryPasswordViewModel> forgotPasswordCellphoneRegistryPasswordViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(RegistryPasswordViewModel.class), ForgotPasswordKeys.forgotPasswordCellphoneKey, SettingViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(forgotPasswordCellphoneRegistryPasswordViewModelInstance, module);

        xp.a_2<MessageViewModel> forgotPasswordCellphoneMessageViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(MessageViewModel.class), ForgotPasswordKeys.forgotPasswordCellphoneKey, PlainViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(forgotPasswordCellphoneMessageViewModelInstance, module);

        xp.a_2<BaseLoginViewModel> forgotPasswordEmailBaseLoginViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(BaseLoginViewModel.class), ForgotPasswordKeys.forgotPasswordEmailKey, PairViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(forgotPasswordEmailBaseLoginViewModelInstance, module);

        xp.a_2<RegistryPasswordViewModel> forgotPasswordEmailRegistryPasswordViewModelInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(RegistryPasswordViewModel.class), ForgotPasswordKeys.forgotPasswordEmailKey,
                        SettingsViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(forgotPasswordEmailRegistryPasswordViewModelInstance, module);

        xp.a_2<MessageViewModel> forgotPasswordEmailMessageViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(MessageViewModel.class), ForgotPasswordKeys.forgotPasswordEmailKey, InfoViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(forgotPasswordEmailMessageViewModelInstance, module);

        // The remaining entries are keyless. A second keyless entry for any of these classes would
        // share class and key with this one, with nothing to tell them apart.
        xp.a_2<PlaceholderViewModel> placeholderViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(PlaceholderViewModel.class), null, WelcomeViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(placeholderViewModelInstance, module);

        xp.a_2<RegistryPlaceholderViewModel> registryPlaceholderViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(RegistryPlaceholderViewModel.class), null, EmptyStateViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(registryPlaceholderViewModelInstance, module);

        xp.a_2<LoginMessageViewModel> loginMessageViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(LoginMessageViewModel.class), null, ListViewModelDefinition.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginMessageViewModelInstance, module);

        xp.a_2<ForgotPasswordViewModel> loginForgotPasswordViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(ForgotPasswordViewModel.class), null, ForgotPasswordViewModelFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(loginForgotPasswordViewModelInstance, module);

        xp.a_2<BindCellphoneInputViewModel> bindCellphoneInputViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(BindCellphoneInputViewModel.class), null, BindCellphoneInputViewModelFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(bindCellphoneInputViewModelInstance, module);

        xp.a_2<VerifyViewModel> verifyViewModelInstance = new xp.a_2<>(eq.a_2.e, cm.v_2.a(VerifyViewModel.class), null, VerifyViewModelFactory.INSTANCE, 2, ql.s_2.z);
        FactoryDefinitions.register(verifyViewModelInstance, module);

        return pl.n_2.a;
    }

    /**
     * The 1 passed to super matches the single parameter of invoke. The two-parameter creators in
     * this package pass 2.
     */
    public AccountModuleDefinition() {
        super(1);
    }
}
