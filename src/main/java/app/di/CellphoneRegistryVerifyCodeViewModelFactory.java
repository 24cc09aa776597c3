/*
 * Koin viewModel body that pairs two cellphone use cases from the scope into a new
 * CellphoneRegistryVerifyCodeViewModel: one that fetches a registration code and one that requests
 * a verify code.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.cellphone.GetCellphoneRegistrationCodeUseCase;
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase;
import almevia.verifycode.cellphone.CellphoneRegistryVerifyCodeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CellphoneRegistryVerifyCodeViewModelFactory extends Lambda implements Function2 {
    public static final CellphoneRegistryVerifyCodeViewModelFactory INSTANCE = new CellphoneRegistryVerifyCodeViewModelFactory();

    public CellphoneRegistryVerifyCodeViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both use cases are unqualified lookups on the same scope. The registration-code use case
        // is resolved first and passed first, and a missing definition for either throws before
        // the view model exists.
        GetCellphoneRegistrationCodeUseCase getCellphoneRegistrationCodeUseCase = (GetCellphoneRegistrationCodeUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetCellphoneRegistrationCodeUseCase.class), null, null);
        return new CellphoneRegistryVerifyCodeViewModel(getCellphoneRegistrationCodeUseCase, (RequestCellphoneVerifyCodeUseCase) scope.get(Reflection.getOrCreateKotlinClass(RequestCellphoneVerifyCodeUseCase.class), null, null));
    }
}
