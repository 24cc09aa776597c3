/*
 * Koin factory body that wraps the scope's app.login.api.AuthApi in a new EmailVerifyCodeUseCase;
 * nothing else is injected and the parameters holder is only null-checked.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthApi;
import login.usecase.email.EmailVerifyCodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EmailVerifyCodeUseCaseFactory extends Lambda implements Function2 {
    public static final EmailVerifyCodeUseCaseFactory INSTANCE = new EmailVerifyCodeUseCaseFactory();

    public EmailVerifyCodeUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A new use case is returned on every call, but the AuthApi it receives is whatever the
        // scope hands back, which may be shared across these instances.
        return new EmailVerifyCodeUseCase((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null));
    }
}
