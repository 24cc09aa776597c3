/*
 * Declares two root-scope singletons. Requests for AaidTask are served by ServiceProviderCreator,
 * which builds an AaidSaver. Requests for AaidProvider are served by ServiceCreator, which builds
 * a CloudMessageTokenGetter. Each BeanDefinition is passed with the module to
 * CoreUtils.createDefinition. The SingleInstanceFactory it returns is added to the module's eager
 * instances only when the module was built to be created at start.
 */
package app.di;

import aaid.AaidProvider;
import aaid.AaidTask;
import kotlin.jvm.internal.Intrinsics;
import app.di.core2.CoreUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public final class ServiceModuleDefinition extends Lambda implements Function1 {
    public static final ServiceModuleDefinition instance = new ServiceModuleDefinition();

    @Override
    public Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        BeanDefinition<AaidTask> serviceProviderCreatorInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AaidTask.class), null, ServiceProviderCreator.instance, Kind.Singleton, CollectionsKt.emptyList());

        SingleInstanceFactory serviceProviderCreatorDefinition = CoreUtils.createDefinition(serviceProviderCreatorInstance, module);
        // ServiceModule builds this module with createdAtStart false, so this branch is skipped
        // there and each singleton is built on its first request. With true, Koin would build them
        // while it starts.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(serviceProviderCreatorDefinition);
        }

        BeanDefinition<AaidProvider> setSingleDefinitionByCreatorInstance =
                new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AaidProvider.class), null, ServiceCreator.instance, Kind.Singleton, CollectionsKt.emptyList());

        SingleInstanceFactory setSingleDefinitionByCreatorDefinition = CoreUtils.createDefinition(setSingleDefinitionByCreatorInstance, module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(setSingleDefinitionByCreatorDefinition);
        }

        return Unit.INSTANCE;
    }

    public ServiceModuleDefinition() {
        super(1);
    }
}
