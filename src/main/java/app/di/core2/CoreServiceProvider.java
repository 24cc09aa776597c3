package app.di.core2;

import app.auth.AuthService;

import app.backend.setup.BackendQualifiers;

import iq.z_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for the AuthService singleton. INSTANCE has no state, so one object serves every build
 * of the module.
 */
public final class CoreServiceProvider extends Lambda implements Function2 {
    public static final CoreServiceProvider INSTANCE = new CoreServiceProvider();

    public CoreServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 definitionParameters = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        dq.b_2 retrofitQualifier = BackendQualifiers.retrofitQualifier;
        // The cast fails at once if b on the retrofit-qualified instance returns anything other
        // than an AuthService.
        return (AuthService) ((z_2) scope.a(Reflection.getOrCreateKotlinClass(z_2.class), retrofitQualifier, null)).b(AuthService.class);
    }
}
