/*
 * Koin factory body that creates a GetCellphoneRegistrationCodeUseCase from the scope's
 * app.login.api.AuthApi and a new usecase.CellphoneFormatUseCase on each resolution.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import usecase.CellphoneFormatUseCase;

import app.login.api.AuthApi;
import app.login.cellphone.GetCellphoneRegistrationCodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GetCellphoneRegistrationCodeUseCaseFactory extends Lambda implements Function2 {
    public static final GetCellphoneRegistrationCodeUseCaseFactory INSTANCE = new GetCellphoneRegistrationCodeUseCaseFactory();

    public GetCellphoneRegistrationCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The formatter is constructed here, so each use case owns its own instance. Only AuthApi
        // comes through the scope, and a missing AuthApi definition throws before the use case is
        // built.
        return new GetCellphoneRegistrationCodeUseCase((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), new CellphoneFormatUseCase());
    }
}
