/*
 * Creates a VerifyCellphoneCodeForgotPasswordUseCase from the ForgotPasswordWeb binding and a new
 * CellphoneFormatUseCase. MemberViewModelDefinition resolves this use case by type.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import backend.forgotpassword.ForgotPasswordWeb;

import app.login.forgotverify.VerifyCellphoneCodeForgotPasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.CellphoneFormatUseCase;

public final class ServiceFactoryDefinition extends Lambda implements Function2 {
    public static final ServiceFactoryDefinition INSTANCE = new ServiceFactoryDefinition();

    public ServiceFactoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // The CellphoneFormatUseCase is built here rather than resolved, so each use case gets its
        // own formatter, as ResetCellphonePasswordUseCase does in BackendFactoryDefinition.
        return new VerifyCellphoneCodeForgotPasswordUseCase((ForgotPasswordWeb) scope.get(Reflection.getOrCreateKotlinClass(ForgotPasswordWeb.class), null, null), new CellphoneFormatUseCase());
    }
}
