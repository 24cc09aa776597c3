/*
 * Koin factory body that returns a new RequestCellphoneVerifyCodeForgotPasswordUseCase on each
 * resolution, combining the ForgotPasswordApi from the scope with a freshly created
 * usecase.CellphoneFormatUseCase.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import forgotpassword.api.ForgotPasswordApi;
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import usecase.CellphoneFormatUseCase;

public final class RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so this one shared object serves every resolution Koin
     * makes through it.
     */
    public static final RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory INSTANCE = new RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory();

    public RequestCellphoneVerifyCodeForgotPasswordUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        // Nothing is resolved until both checks pass. The parameters holder is never read
        // afterwards, so injection parameters passed by a caller are ignored.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Built from ForgotPasswordApi, not AuthApi. It mirrors
        // RequestCellphoneVerifyCodeUseCase's shape: its default CellphoneFormatUseCase in slot 1.
        return new RequestCellphoneVerifyCodeForgotPasswordUseCase((ForgotPasswordApi) scope.get(Reflection.getOrCreateKotlinClass(ForgotPasswordApi.class), null, null), new CellphoneFormatUseCase());
    }
}
