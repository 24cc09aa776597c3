/*
 * Creates a VerifyEmailCodeForgotPasswordUseCase wrapping the ForgotPasswordWeb binding.
 * PairViewModelDefinition resolves it by type, together with the request use case built by
 * AuthServiceDefinition.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import backend.forgotpassword.ForgotPasswordWeb;

import forgotverify.VerifyEmailCodeForgotPasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HelperFactoryDefinition extends Lambda implements Function2 {
    public static final HelperFactoryDefinition INSTANCE = new HelperFactoryDefinition();

    public HelperFactoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // Nothing is cached here. Whether callers share an instance depends only on the kind under
        // which this definition is registered.
        return new VerifyEmailCodeForgotPasswordUseCase((ForgotPasswordWeb) scope.get(Reflection.getOrCreateKotlinClass(ForgotPasswordWeb.class), null, null));
    }
}
