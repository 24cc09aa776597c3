/*
 * Declares two unqualified root-scope singletons for the core module: NotificationService from
 * RemoteServiceDefinition, and RemoteApi from ViewModelRepositoryDefinition. The second depends on
 * the first, because ViewModelRepositoryDefinition resolves NotificationService when it runs. Both
 * use the root qualifier and an empty secondary-type list.
 */
package app.di.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import java.util.List;

import app.di.core2.CoreUtils;

import notification.web.NotificationService;
import notification.web.RemoteApi;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class CoreModuleSetup extends Lambda implements Function1 {
    public static final CoreModuleSetup INSTANCE = new CoreModuleSetup();

    public CoreModuleSetup() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        RemoteServiceDefinition remoteServiceDefinition = RemoteServiceDefinition.INSTANCE;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();
        // Declaration order here does not set creation order. NotificationService is built when
        // the RemoteApi singleton, or another caller, first asks for it.
        SingleInstanceFactory remoteServiceFactory = CoreUtils.createDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(NotificationService.class), null, remoteServiceDefinition, Kind.Singleton, secondaryTypes), module);
        // Modules created at start keep their singles for eager creation
        if (module.get_createdAtStart()) {
            // CoreModule passes false, so neither eager branch runs there, and both services are
            // created on first lookup.
            module.getEagerInstances().add(remoteServiceFactory);
        }
        ViewModelRepositoryDefinition repositoryDefinition = ViewModelRepositoryDefinition.INSTANCE;
        // The key type is RemoteApi.class, while the definition returns
        // NotificationWebImpl. Callers must ask by the key type, not the implementation.
        SingleInstanceFactory repositoryFactory = CoreUtils.createDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(RemoteApi.class), null, repositoryDefinition, Kind.Singleton, secondaryTypes), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(repositoryFactory);
        }
        return Unit.INSTANCE;
    }
}
