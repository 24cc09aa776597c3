/*
 * Koin factory body that builds a new AuthDataProvider on every call from the scope's
 * app.auth.AuthApi and the IO dispatcher. Koin invokes it with the resolving Scope as receiver and
 * the call's ParametersHolder as argument.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import app.auth.AuthApi;
import data.provider.AuthDataProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AuthDataProviderFactory extends Lambda implements Function2 {
    public static final AuthDataProviderFactory INSTANCE = new AuthDataProviderFactory();

    public AuthDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        // Both null checks throw before anything is resolved. The quoted strings only name the
        // argument in the error.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new AuthDataProvider((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), Dispatchers.getIO());
    }
}
