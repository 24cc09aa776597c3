/*
 * Builds a CellphoneForgotPasswordVerifyCodeViewModel from two use cases looked up by type: the
 * verify use case created by ServiceFactoryDefinition, and
 * RequestCellphoneVerifyCodeForgotPasswordUseCase.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import almevia.verifycode.cellphone.CellphoneForgotPasswordVerifyCodeViewModel;

import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase;

import app.login.forgotverify.VerifyCellphoneCodeForgotPasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MemberViewModelDefinition extends Lambda implements Function2 {
    public static final MemberViewModelDefinition INSTANCE = new MemberViewModelDefinition();

    public MemberViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Both lookups use no qualifier. Java evaluates arguments left to right, so the verify use
        // case is resolved first; if both are missing, the exception names the verify use case.
        return new CellphoneForgotPasswordVerifyCodeViewModel((VerifyCellphoneCodeForgotPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(VerifyCellphoneCodeForgotPasswordUseCase.class), null, null), (RequestCellphoneVerifyCodeForgotPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestCellphoneVerifyCodeForgotPasswordUseCase.class), null, null));
    }
}
