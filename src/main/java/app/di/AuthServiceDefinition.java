/*
 * Creates a RequestEmailVerifyCodeForgotPasswordUseCase around the ForgotPasswordWeb binding each
 * time Koin invokes it. PairViewModelDefinition resolves this use case by type.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import backend.forgotpassword.ForgotPasswordWeb;

import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AuthServiceDefinition extends Lambda implements Function2 {
    public static final AuthServiceDefinition INSTANCE = new AuthServiceDefinition();

    public AuthServiceDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // ForgotPasswordWeb is resolved by type with no qualifier. An unqualified binding of it
        // must be in a loaded module, or the lookup throws.
        return new RequestEmailVerifyCodeForgotPasswordUseCase((ForgotPasswordWeb) scope.get(Reflection.getOrCreateKotlinClass(ForgotPasswordWeb.class), null, null));
    }
}
