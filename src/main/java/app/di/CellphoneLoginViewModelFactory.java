/*
 * Koin viewModel body that creates a login2.LoginViewModel from two scope-resolved dependencies, a
 * RequestCellphoneVerifyCodeUseCase and a TokenRequester.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.googlesignin.TokenRequester;
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase;
import login2.LoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CellphoneLoginViewModelFactory extends Lambda implements Function2 {
    public static final CellphoneLoginViewModelFactory INSTANCE = new CellphoneLoginViewModelFactory();

    public CellphoneLoginViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The use case is resolved before the TokenRequester, but the constructor below takes them
        // in the opposite order; keep both straight when changing either lookup.
        RequestCellphoneVerifyCodeUseCase requestCellphoneVerifyCodeUseCase = (RequestCellphoneVerifyCodeUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestCellphoneVerifyCodeUseCase.class), null, null);
        TokenRequester tokenRequester = (TokenRequester) scope.get(Reflection.getOrCreateKotlinClass(TokenRequester.class), null, null);
        // This is login2.LoginViewModel, a different class from the login.LoginViewModel built by
        // LoginViewModelFactory despite the shared simple name.
        return new LoginViewModel(tokenRequester, requestCellphoneVerifyCodeUseCase);
    }
}
