/*
 * Creates a ResetEmailPasswordUseCase from the ForgotPasswordWeb binding and a new
 * PasswordStrengthRestrictionUseCase. SettingsViewModelDefinition resolves this use case by type.
 */
package app.di;

import usecase.PasswordStrengthRestrictionUseCase;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import auth.reset.ResetEmailPasswordUseCase;

import backend.forgotpassword.ForgotPasswordWeb;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StatusFactoryDefinition extends Lambda implements Function2 {
    public static final StatusFactoryDefinition INSTANCE = new StatusFactoryDefinition();

    public StatusFactoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // The strength rules come from an object built here rather than from the container. As a
        // result, the email reset use case and the cellphone one built in BackendFactoryDefinition
        // each hold their own PasswordStrengthRestrictionUseCase.
        return new ResetEmailPasswordUseCase((ForgotPasswordWeb) scope.get(Reflection.getOrCreateKotlinClass(ForgotPasswordWeb.class), null, null), new PasswordStrengthRestrictionUseCase());
    }
}
