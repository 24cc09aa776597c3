/*
 * Koin factory for the AuthService singleton: it fetches the Retrofit instance registered under
 * the backend retrofit qualifier and asks it for an implementation of the AuthService interface.
 */
package app.di.core2;

import app.auth.AuthService;

import app.backend.setup.BackendQualifiers;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class CoreServiceProvider extends Lambda implements Function2 {
    public static final CoreServiceProvider INSTANCE = new CoreServiceProvider();

    public CoreServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        Qualifier retrofitQualifier = BackendQualifiers.retrofitQualifier;
        // Retrofit.create builds a proxy whose methods become HTTP calls described by the
        // interface's annotations; because the definition is a singleton, this proxy is made once
        // and reused.
        return (AuthService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), retrofitQualifier, null)).create(AuthService.class);
    }
}
