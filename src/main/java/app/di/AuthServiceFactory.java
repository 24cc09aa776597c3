/*
 * Koin factory body that returns a fresh AuthService wired to the ProfileApi resolved from the
 * calling scope; the parameters holder is null-checked but otherwise unused.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.api.AuthService;
import app.profile.ProfileApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AuthServiceFactory extends Lambda implements Function2 {
    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    public AuthServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The unqualified get throws inside Koin if no ProfileApi definition is visible from this
        // scope, so the AuthService constructor is never reached without one.
        return new AuthService((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null));
    }
}
