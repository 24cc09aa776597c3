/*
 * Koin factory body that returns a new GetEmailRegistrationCodeUseCase wrapping the
 * app.login.api.AuthApi resolved from the scope. The parameters holder is accepted to fit the
 * two-argument factory shape and is not read.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import app.login.registration.GetEmailRegistrationCodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GetEmailRegistrationCodeUseCaseFactory extends Lambda implements Function2 {
    public static final GetEmailRegistrationCodeUseCaseFactory INSTANCE = new GetEmailRegistrationCodeUseCaseFactory();

    public GetEmailRegistrationCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The AuthApi lookup is unqualified, so it matches the definition of that type declared
        // without a qualifier rather than any qualified one.
        return new GetEmailRegistrationCodeUseCase((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null));
    }
}
