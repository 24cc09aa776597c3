/*
 * Declares the account Koin entries in one pass. invoke receives the Module being built, creates
 * one BeanDefinition per type, and hands each one, in order, to ModuleDsl.declareDefinition
 * together with that module. It then returns Unit. Every entry is a factory in the root scope, so
 * each lookup runs its creator lambda again. BaseLoginViewModel, RegistryPasswordViewModel and
 * MessageViewModel are each needed several times, so qualifiers from RegistryKeys and
 * ForgotPasswordKeys tell them apart. All other entries are unqualified. The creator lambdas
 * resolve their own dependencies only when they are invoked, so no entry is fed into another while
 * declaring.
 */
package app.di;

import app.bind.listeners.BindCellphoneInputViewModel;
import app.login.cellphone.GetCellphoneRegistrationCodeUseCase;
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase;
import app.login.forgotverify.VerifyCellphoneCodeForgotPasswordUseCase;
import b8.ResetCellphonePasswordUseCase;
import signup.FinishCellphoneSignUpUseCase;
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase;
import kotlin.jvm.internal.Intrinsics;
import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase;
import forgotverify.VerifyEmailCodeForgotPasswordUseCase;
import app.login.registration.GetEmailRegistrationCodeUseCase;
import auth.reset.ResetEmailPasswordUseCase;
import login.usecase.email.EmailVerifyCodeUseCase;
import app.login.ui.ForgotPasswordViewModel;
import app.login.googlesignin.TokenRequester;
import login.LoginViewModel;
import app.login.provider.AuthProvider;
import app.login.provider.AutoLoginProvider;
import data.provider.LoginDataProvider;
import data.provider.NotificationDataProvider;
import app.login.provider.LoginDataSource;
import app.login.provider.LoginProvider;
import app.login.provider.MemberProfileProvider;
import app.message.viewmodel.LoginMessageViewModel;
import app.message.viewmodel.MessageViewModel;
import profiledata.ProfileRepository;
import app.login.registry.RegistryPasswordViewModel;
import registry.RegistryPlaceholderViewModel;
import login.usecase.emailsignup.EmailSignUpUseCase;
import verify.BaseLoginViewModel;
import verify.PlaceholderViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * 寫在當中的函式，即是 Module 的實體，會是真正負責注入建築物件的單一區塊。
 */
public final class AccountModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared instance passed to ModuleDSLKt.module by AccountModule. invoke keeps nothing between
     * calls, so each Module it is given receives the same set of entries.
     */
    public static final AccountModuleDefinition instance = new AccountModuleDefinition();

    /**
     * Takes the Module under construction as its only argument and returns Unit.INSTANCE. Kotlin's
     * Unit is the no-value result that a Function1 must still return as an Object.
     */
    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        // Throws before anything is declared if the receiver is null, so a failed call leaves the
        // module untouched.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Every entry below is handed to FactoryDefinitions.register with this same module right
        // after it is built. Keep that pairing when adding an entry.
        // (account.AccountService exists nowhere and nothing asks for it: not registered.)

        BeanDefinition<ProfileRepository> profileRepositoryInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, FactoryCreator.instance, Kind.Factory, CollectionsKt.emptyList());
        // Every entry follows this pattern. The arguments are the root-scope qualifier and the
        // class that requests are matched on. Next comes a qualifier, which is null here, so plain
        // get calls match. Then the creator lambda, then Kind.Factory, so each request runs the
        // lambda for a new object. Last is an empty list of secondary types, so the object is
        // found only under the class given.
        ModuleDsl.declareDefinition(profileRepositoryInstance, module);

        // The view model creators look up these registration use cases. SettingsViewModelCreator
        // uses FinishCellphoneSignUpUseCase. EmailRegistryVerifyCodeViewModelCreator uses
        // GetEmailRegistrationCodeUseCase and EmailVerifyCodeUseCase. SignUpViewModelCreator uses
        // EmailSignUpUseCase.
        BeanDefinition<RequestCellphoneVerifyCodeUseCase> requestCellphoneVerifyCodeUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RequestCellphoneVerifyCodeUseCase.class), null, RequestCellphoneVerifyCodeUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(requestCellphoneVerifyCodeUseCaseInstance, module);

        BeanDefinition<GetCellphoneRegistrationCodeUseCase> getCellphoneRegistrationCodeUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetCellphoneRegistrationCodeUseCase.class), null, GetCellphoneRegistrationCodeUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(getCellphoneRegistrationCodeUseCaseInstance, module);

        BeanDefinition<FinishCellphoneSignUpUseCase> finishCellphoneSignUpUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FinishCellphoneSignUpUseCase.class), null, FinishCellphoneSignUpUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(finishCellphoneSignUpUseCaseInstance, module);

        // AccountLoginViewModelCreator and EmailRegistryVerifyCodeViewModelCreator both request
        // this use case. Because it is a factory, every view model they build gets a separate
        // instance instead of sharing one.
        BeanDefinition<EmailVerifyCodeUseCase> emailVerifyCodeUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmailVerifyCodeUseCase.class), null, EmailVerifyCodeUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(emailVerifyCodeUseCaseInstance, module);

        BeanDefinition<GetEmailRegistrationCodeUseCase> getEmailRegistrationCodeUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetEmailRegistrationCodeUseCase.class), null, GetEmailRegistrationCodeUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(getEmailRegistrationCodeUseCaseInstance, module);

        // The local is named validateSignUpUseCaseInstance but holds the EmailSignUpUseCase entry.
        // That is the entry SignUpViewModelCreator resolves.
        BeanDefinition<EmailSignUpUseCase> validateSignUpUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmailSignUpUseCase.class), null, EmailSignUpUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(validateSignUpUseCaseInstance, module);

        // The forgot-password use cases come next: a request, a reset and a verify type for
        // cellphone, then the same three for email. All six are unqualified factories like the
        // entries above.
        BeanDefinition<RequestCellphoneVerifyCodeForgotPasswordUseCase> requestCellphoneVerifyCodeForgotPasswordUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RequestCellphoneVerifyCodeForgotPasswordUseCase.class), null, RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(requestCellphoneVerifyCodeForgotPasswordUseCaseInstance, module);

        // Nothing here checks that the lambda returns a ResetCellphonePasswordUseCase. A mismatch
        // shows up only as a ClassCastException where a caller casts what get returns.
        BeanDefinition<ResetCellphonePasswordUseCase> resetCellphonePasswordUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResetCellphonePasswordUseCase.class), null, BackendFactoryDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(resetCellphonePasswordUseCaseInstance, module);

        BeanDefinition<VerifyCellphoneCodeForgotPasswordUseCase> verifyCellphoneCodeForgotPasswordUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VerifyCellphoneCodeForgotPasswordUseCase.class), null, ServiceFactoryDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(verifyCellphoneCodeForgotPasswordUseCaseInstance, module);

        BeanDefinition<RequestEmailVerifyCodeForgotPasswordUseCase> requestEmailVerifyCodeForgotPasswordUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RequestEmailVerifyCodeForgotPasswordUseCase.class), null, AuthServiceDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(requestEmailVerifyCodeForgotPasswordUseCaseInstance, module);

        BeanDefinition<ResetEmailPasswordUseCase> resetEmailPasswordUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResetEmailPasswordUseCase.class), null, StatusFactoryDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(resetEmailPasswordUseCaseInstance, module);

        BeanDefinition<VerifyEmailCodeForgotPasswordUseCase> verifyEmailCodeForgotPasswordUseCaseInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VerifyEmailCodeForgotPasswordUseCase.class), null, HelperFactoryDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(verifyEmailCodeForgotPasswordUseCaseInstance, module);

        // The login data providers are unqualified factories too. Two consumers in the same flow
        // asking for LoginProvider or AuthProvider receive different objects, so no state held in
        // their fields is shared through Koin.
        BeanDefinition<LoginProvider> loginProviderInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginProvider.class), null, LoginProviderFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginProviderInstance, module);

        BeanDefinition<LoginDataProvider> loginDataProviderInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginDataProvider.class), null, LoginDataProviderFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginDataProviderInstance, module);

        BeanDefinition<LoginDataSource> loginDataSourceInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginDataSource.class), null, LoginDataSourceFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginDataSourceInstance, module);

        BeanDefinition<AutoLoginProvider> autoLoginProviderInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AutoLoginProvider.class), null, AutoLoginDataProviderFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(autoLoginProviderInstance, module);

        BeanDefinition<MemberProfileProvider> memberProfileProviderInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MemberProfileProvider.class), null, MemberProfileDataProviderFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(memberProfileProviderInstance, module);

        BeanDefinition<AuthProvider> authProviderInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthProvider.class), null, AuthDataProviderFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(authProviderInstance, module);

        // The presenter's member push token request after each login (the login host hands it on).
        BeanDefinition<NotificationDataProvider> notificationDataProviderInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationDataProvider.class), null, NotificationDataProviderFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(notificationDataProviderInstance, module);

        // AccountLoginViewModelCreator asks for TokenRequester, and this entry builds it with
        // GoogleSignInUseCaseFactory.
        BeanDefinition<TokenRequester> tokenRequesterInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenRequester.class), null, GoogleSignInUseCaseFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(tokenRequesterInstance, module);

        // Three different classes share the simple name LoginViewModel: login.LoginViewModel
        // (imported), login2.LoginViewModel and app.registry.LoginViewModel. Koin matches on the
        // full class, so their entries do not clash even though all three are unqualified.
        BeanDefinition<LoginViewModel> loginViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, LoginViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginViewModelInstance, module);

        BeanDefinition<login2.LoginViewModel> loginDialogViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(login2.LoginViewModel.class), null, CellphoneLoginViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginDialogViewModelInstance, module);

        RegistryKeys empty = RegistryKeys.empty;

        // Cellphone registration flow: BaseLoginViewModel, RegistryPasswordViewModel and
        // MessageViewModel are each registered under RegistryKeys.registryCellphoneKey. None of
        // these three types has an unqualified entry in this module. A lookup must therefore pass
        // one of the four qualifiers used from here on, or it finds nothing in this module.
        BeanDefinition<BaseLoginViewModel> registryCellphoneBaseLoginViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BaseLoginViewModel.class), RegistryKeys.registryCellphoneKey, CellphoneRegistryVerifyCodeViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryCellphoneBaseLoginViewModelInstance, module);

        // SettingsViewModelCreator returns a CellphoneRegistryPasswordViewModel. It needs a
        // Setting declared under BackendQualifiers.settingQualifier.
        BeanDefinition<RegistryPasswordViewModel> registryCellphoneRegistryPasswordViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegistryPasswordViewModel.class), RegistryKeys.registryCellphoneKey, SettingsViewModelCreator.instance, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryCellphoneRegistryPasswordViewModelInstance, module);

        // DefaultViewModelCreator ignores its inputs, so this message view model has no
        // dependencies to resolve.
        BeanDefinition<MessageViewModel> registryCellphoneMessageViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageViewModel.class), RegistryKeys.registryCellphoneKey, DefaultViewModelCreator.instance, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryCellphoneMessageViewModelInstance, module);

        // Unqualified entry for app.registry.LoginViewModel. Its creator pulls in the
        // TokenRequester and EmailVerifyCodeUseCase factories declared above. If either is removed
        // and no other loaded module supplies it, requesting this view model fails.
        BeanDefinition<app.registry.LoginViewModel> accountLoginViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.registry.LoginViewModel.class), null, AccountLoginViewModelCreator.instance, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(accountLoginViewModelInstance, module);

        // Email registration flow: the same three types as the cellphone flow, keyed by
        // RegistryKeys.registryEmailKey. For example, get(BaseLoginViewModel, registryEmailKey)
        // runs EmailRegistryVerifyCodeViewModelCreator. With registryCellphoneKey it would run
        // CellphoneRegistryVerifyCodeViewModelFactory instead.
        BeanDefinition<BaseLoginViewModel> registryEmailBaseLoginViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BaseLoginViewModel.class), RegistryKeys.registryEmailKey, EmailRegistryVerifyCodeViewModelCreator.instance, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryEmailBaseLoginViewModelInstance, module);

        // SignUpViewModelCreator builds a SignUpViewModel from the qualified Setting and the
        // EmailSignUpUseCase factory.
        BeanDefinition<RegistryPasswordViewModel> registryEmailRegistryPasswordViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegistryPasswordViewModel.class), RegistryKeys.registryEmailKey, SignUpViewModelCreator.instance, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryEmailRegistryPasswordViewModelInstance, module);

        BeanDefinition<MessageViewModel> registryEmailMessageViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageViewModel.class), RegistryKeys.registryEmailKey, SimpleViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryEmailMessageViewModelInstance, module);

        ForgotPasswordKeys forgotPasswordNone = ForgotPasswordKeys.INSTANCE;

        // The forgot-password flows reuse the same three view model types under ForgotPasswordKeys
        // qualifiers. That gives each type four entries in all. The four qualifiers must differ,
        // because two entries with the same type and qualifier would collide.
        BeanDefinition<BaseLoginViewModel> forgotPasswordCellphoneBaseLoginViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BaseLoginViewModel.class), ForgotPasswordKeys.forgotPasswordCellphoneKey, MemberViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(forgotPasswordCellphoneBaseLoginViewModelInstance, module);

        BeanDefinition<RegistryPasswordViewModel> forgotPasswordCellphoneRegistryPasswordViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegistryPasswordViewModel.class), ForgotPasswordKeys.forgotPasswordCellphoneKey, SettingViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(forgotPasswordCellphoneRegistryPasswordViewModelInstance, module);

        BeanDefinition<MessageViewModel> forgotPasswordCellphoneMessageViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageViewModel.class), ForgotPasswordKeys.forgotPasswordCellphoneKey, PlainViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(forgotPasswordCellphoneMessageViewModelInstance, module);

        // The email forgot-password group works the same way, keyed by
        // ForgotPasswordKeys.forgotPasswordEmailKey.
        BeanDefinition<BaseLoginViewModel> forgotPasswordEmailBaseLoginViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BaseLoginViewModel.class), ForgotPasswordKeys.forgotPasswordEmailKey, PairViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(forgotPasswordEmailBaseLoginViewModelInstance, module);

        BeanDefinition<RegistryPasswordViewModel> forgotPasswordEmailRegistryPasswordViewModelInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegistryPasswordViewModel.class), ForgotPasswordKeys.forgotPasswordEmailKey,
                        SettingsViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(forgotPasswordEmailRegistryPasswordViewModelInstance, module);

        BeanDefinition<MessageViewModel> forgotPasswordEmailMessageViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageViewModel.class), ForgotPasswordKeys.forgotPasswordEmailKey, InfoViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(forgotPasswordEmailMessageViewModelInstance, module);

        // The remaining view models are unqualified, so a plain get of each class goes straight to
        // the creator named in its entry.
        BeanDefinition<PlaceholderViewModel> placeholderViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceholderViewModel.class), null, WelcomeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(placeholderViewModelInstance, module);

        BeanDefinition<RegistryPlaceholderViewModel> registryPlaceholderViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegistryPlaceholderViewModel.class), null, EmptyStateViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(registryPlaceholderViewModelInstance, module);

        BeanDefinition<LoginMessageViewModel> loginMessageViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginMessageViewModel.class), null, ListViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginMessageViewModelInstance, module);

        BeanDefinition<ForgotPasswordViewModel> loginForgotPasswordViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class), null, ForgotPasswordViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(loginForgotPasswordViewModelInstance, module);

        BeanDefinition<BindCellphoneInputViewModel> bindCellphoneInputViewModelInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BindCellphoneInputViewModel.class), null, BindCellphoneInputViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        ModuleDsl.declareDefinition(bindCellphoneInputViewModelInstance, module);

        // The verify page's VerifyViewModel is app.ui.handlers.VerifyViewModel, registered in KoinModuleDefinition.

        return Unit.INSTANCE;
    }

    /**
     * Passes arity 1 to Kotlin's Lambda base, matching the single Module argument of invoke.
     */
    public AccountModuleDefinition() {
        super(1);
    }
}
