/*
 * Koin factory body that creates an EmailSignUpUseCase from the scope's app.login.api.AuthApi and
 * a new PasswordStrengthRestrictionUseCase each time it is resolved.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import usecase.PasswordStrengthRestrictionUseCase;

import app.login.api.AuthApi;
import login.usecase.emailsignup.EmailSignUpUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EmailSignUpUseCaseFactory extends Lambda implements Function2 {
    public static final EmailSignUpUseCaseFactory INSTANCE = new EmailSignUpUseCaseFactory();

    public EmailSignUpUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // This AuthApi is app.login.api.AuthApi, not the app.auth.AuthApi used by
        // AuthDataProviderFactory. The password-strength checker is constructed directly, so it
        // cannot be replaced through Koin.
        return new EmailSignUpUseCase((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), new PasswordStrengthRestrictionUseCase());
    }
}
