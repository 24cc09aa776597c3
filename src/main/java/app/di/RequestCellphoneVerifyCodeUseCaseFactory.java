/*
 * Koin factory body that builds a RequestCellphoneVerifyCodeUseCase from the scope's
 * app.login.api.AuthApi and a new usecase.CellphoneFormatUseCase.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import usecase.CellphoneFormatUseCase;

import app.login.api.AuthApi;
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RequestCellphoneVerifyCodeUseCaseFactory extends Lambda implements Function2 {
    public static final RequestCellphoneVerifyCodeUseCaseFactory INSTANCE = new RequestCellphoneVerifyCodeUseCaseFactory();

    public RequestCellphoneVerifyCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // CellphoneLoginViewModelFactory and CellphoneRegistryVerifyCodeViewModelFactory look up
        // this same type. Each resolution here yields a separate instance with its own formatter,
        // while the AuthApi is whatever the scope returns.
        return new RequestCellphoneVerifyCodeUseCase((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), new CellphoneFormatUseCase());
    }
}
