/*
 * Koin factory body that builds a FinishCellphoneSignUpUseCase from the scope's
 * app.login.api.AuthApi plus two helpers it creates itself: a cellphone formatter and a
 * password-strength checker.
 */
package app.di;

import usecase.CellphoneFormatUseCase;
import usecase.PasswordStrengthRestrictionUseCase;
import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import signup.FinishCellphoneSignUpUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FinishCellphoneSignUpUseCaseFactory extends Lambda implements Function2 {
    public static final FinishCellphoneSignUpUseCaseFactory INSTANCE = new FinishCellphoneSignUpUseCaseFactory();

    public FinishCellphoneSignUpUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only AuthApi comes from Koin. The usecase.CellphoneFormatUseCase and
        // PasswordStrengthRestrictionUseCase are new per call and passed in that constructor
        // order, so swapping either means editing this line rather than a module definition.
        return new FinishCellphoneSignUpUseCase((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), new CellphoneFormatUseCase(), new PasswordStrengthRestrictionUseCase());
    }
}
