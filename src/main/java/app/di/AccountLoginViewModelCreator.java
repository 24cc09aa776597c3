/*
 * Koin definition lambda that builds the app.registry.LoginViewModel. From the resolving Scope it
 * looks up a TokenRequester and an EmailVerifyCodeUseCase and passes both to the view model's
 * constructor, in that order. AccountModuleDefinition registers its one shared instance as an
 * unqualified factory, so each request builds a new view model.
 */
package app.di;

import app.registry.LoginViewModel;
import kotlin.jvm.internal.Intrinsics;
import login.usecase.email.EmailVerifyCodeUseCase;
import app.login.googlesignin.TokenRequester;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立帳號登入的 ViewModel
 */
public final class AccountLoginViewModelCreator extends Lambda implements Function2 {
    public static final AccountLoginViewModelCreator instance = new AccountLoginViewModelCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are unqualified and pass no parameters, and the request's ParametersHolder
        // is only null-checked. Both types are factories in AccountModuleDefinition, so each view
        // model gets its own pair.
        return new LoginViewModel((TokenRequester) viewModel.get(Reflection.getOrCreateKotlinClass(TokenRequester.class), null, null),
                (EmailVerifyCodeUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(EmailVerifyCodeUseCase.class), null, null)
        );
    }

    public AccountLoginViewModelCreator() {
        super(2);
    }
}
