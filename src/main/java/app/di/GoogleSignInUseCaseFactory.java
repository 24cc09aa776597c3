/*
 * Koin factory body that returns a GoogleSignInUseCaseImpl over a new ActivityResultRegistryImpl,
 * without resolving anything from the scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.activityresult.ActivityResultRegistryImpl;

import app.login.googlesignin.GoogleSignInUseCaseImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GoogleSignInUseCaseFactory extends Lambda implements Function2 {
    public static final GoogleSignInUseCaseFactory INSTANCE = new GoogleSignInUseCaseFactory();

    public GoogleSignInUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Because nothing is looked up, this cannot fail on missing definitions. Each call yields
        // a separate use case with its own registry instance.
        return new GoogleSignInUseCaseImpl(new ActivityResultRegistryImpl());
    }
}
