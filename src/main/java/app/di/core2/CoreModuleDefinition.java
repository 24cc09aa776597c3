/*
 * Supplies the body of the core Koin module, registering two root-scope singletons: AuthService
 * built by CoreServiceProvider and AuthApi built by CoreRepositoryProvider. Each definition is
 * indexed by its primary type through CoreUtils.createDefinition, and it is also queued for eager
 * creation only when the module is created at start. The AuthApi provider looks AuthService up in
 * the scope when it runs, so AuthService must be resolvable when AuthApi is first created.
 */
package app.di.core2;

import app.auth.AuthApi;
import app.auth.AuthService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class CoreModuleDefinition extends Lambda implements Function1 {
    public static final CoreModuleDefinition INSTANCE = new CoreModuleDefinition();

    public CoreModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module moduleDeclaration = (Module) receiver;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        CoreServiceProvider coreServiceProvider = CoreServiceProvider.INSTANCE;
        // The root scope qualifier places both definitions in the application-wide scope.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No secondary types and a null qualifier, so each instance is found only by its primary
        // type.
        List secondaryTypes = CollectionsKt.emptyList();
        SingleInstanceFactory bindSingle = CoreUtils.createDefinition(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthService.class), null, coreServiceProvider, Kind.Singleton, secondaryTypes), moduleDeclaration);
        // Modules created at start also keep their singletons for eager creation.
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.getEagerInstances().add(bindSingle);
        }
        CoreRepositoryProvider coreRepositoryProvider = CoreRepositoryProvider.INSTANCE;
        SingleInstanceFactory bindSingleAuthWeb = CoreUtils.createDefinition(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthApi.class), null, coreRepositoryProvider, Kind.Singleton, secondaryTypes), moduleDeclaration);
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.getEagerInstances().add(bindSingleAuthWeb);
        }
        return Unit.INSTANCE;
    }
}
