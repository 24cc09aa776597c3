/*
 * Koin viewModel body that builds a ForgotPasswordViewModel from two scope-resolved use cases, one
 * requesting a verify code by cellphone and one by email.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.ui.ForgotPasswordViewModel;
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase;
import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ForgotPasswordViewModelFactory extends Lambda implements Function2 {
    public static final ForgotPasswordViewModelFactory INSTANCE = new ForgotPasswordViewModelFactory();

    public ForgotPasswordViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The cellphone use case comes from app.login.forgotrequest and the email one from the
        // top-level forgotrequest package. Both lookups are unqualified and run in argument order,
        // and if either fails, construction stops before the view model is created.
        return new ForgotPasswordViewModel((RequestCellphoneVerifyCodeForgotPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestCellphoneVerifyCodeForgotPasswordUseCase.class), null, null), (RequestEmailVerifyCodeForgotPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestEmailVerifyCodeForgotPasswordUseCase.class), null, null));
    }
}
