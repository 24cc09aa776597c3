package app.di.core2;

import app.auth.AuthApi;
import app.auth.AuthService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ql.s_2;

/**
 * Declares the AuthService and AuthApi singletons. Both are needed here because the AuthApi
 * factory resolves AuthService itself.
 */
public final class CoreModuleDefinition extends Lambda implements Function1 {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    public CoreModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        bq.a_2 moduleDeclaration = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        CoreServiceProvider coreServiceProvider = CoreServiceProvider.INSTANCE;
        dq.b_2 rootQualifier = eq.a_2.e;
        s_2 secondaryTypes = s_2.z;
        zp.d_2 bindSingle = CoreUtils.createDefinition(new xp.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthService.class), null, coreServiceProvider, 1, secondaryTypes), moduleDeclaration);
        // Modules created at start also keep their singletons for eager creation.
        if (moduleDeclaration.a) {
            moduleDeclaration.c.add(bindSingle);
        }
        CoreRepositoryProvider coreRepositoryProvider = CoreRepositoryProvider.INSTANCE;
        // Uses the same root qualifier and secondary types as the AuthService binding; only the
        // type and the factory differ.
        zp.d_2 bindSingleAuthWeb = CoreUtils.createDefinition(new xp.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthApi.class), null, coreRepositoryProvider, 1, secondaryTypes), moduleDeclaration);
        if (moduleDeclaration.a) {
            moduleDeclaration.c.add(bindSingleAuthWeb);
        }
        return Unit.INSTANCE;
    }
}
