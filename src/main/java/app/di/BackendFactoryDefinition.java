/*
 * Builds a ResetCellphonePasswordUseCase from the ForgotPasswordWeb binding plus a fresh
 * CellphoneFormatUseCase and PasswordStrengthRestrictionUseCase. SettingViewModelDefinition asks
 * for this use case by type.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import backend.forgotpassword.ForgotPasswordWeb;

import b8.ResetCellphonePasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.CellphoneFormatUseCase;
import usecase.PasswordStrengthRestrictionUseCase;

public final class BackendFactoryDefinition extends Lambda implements Function2 {
    public static final BackendFactoryDefinition INSTANCE = new BackendFactoryDefinition();

    public BackendFactoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // Only ForgotPasswordWeb comes from the container. The two helper use cases are
        // constructed here with no arguments, so each result gets its own copies, and they cannot
        // be swapped through Koin.
        return new ResetCellphonePasswordUseCase((ForgotPasswordWeb) scope.get(Reflection.getOrCreateKotlinClass(ForgotPasswordWeb.class), null, null), new CellphoneFormatUseCase(), new PasswordStrengthRestrictionUseCase());
    }
}
