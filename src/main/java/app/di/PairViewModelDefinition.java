/*
 * Creates an EmailForgotPasswordVerifyCodeViewModel from the verify and request email use cases,
 * which HelperFactoryDefinition and AuthServiceDefinition build and the scope resolves by type.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import email.EmailForgotPasswordVerifyCodeViewModel;

import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase;

import forgotverify.VerifyEmailCodeForgotPasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PairViewModelDefinition extends Lambda implements Function2 {
    public static final PairViewModelDefinition INSTANCE = new PairViewModelDefinition();

    public PairViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Both use cases reach the backend through the ForgotPasswordWeb binding, so that binding
        // must be loaded before this view model is requested.
        return new EmailForgotPasswordVerifyCodeViewModel((VerifyEmailCodeForgotPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(VerifyEmailCodeForgotPasswordUseCase.class), null, null), (RequestEmailVerifyCodeForgotPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestEmailVerifyCodeForgotPasswordUseCase.class), null, null));
    }
}
