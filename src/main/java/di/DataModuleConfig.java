/*
 * Declares the data module's content: two singletons in the root scope, with no qualifier or extra
 * bound types. WebService is produced by AccountInfoDefinition and WebManager by
 * AccountViewModelDefinition. Each factory is added to the module's eager list only when the
 * module is created at start. DataModule's false flag turns that off, so each singleton is built
 * on first request.
 */
package di;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.di.core2.CoreUtils;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import webservice.WebManager;
import webservice.WebService;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.Kind;

public final class DataModuleConfig extends Lambda implements Function1 {
    public static final DataModuleConfig INSTANCE = new DataModuleConfig();

    public DataModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        Module module1 = (Module) module;
        Intrinsics.checkNotNullParameter(module1, "$this$module");
        AccountInfoDefinition accountInfoDefinition = AccountInfoDefinition.INSTANCE;
        Qualifier kind = ScopeRegistry.Companion.getRootScopeQualifier();
        // The empty list means each definition is bound to its own class only, with no secondary
        // types.
        List duration = CollectionsKt.emptyList();
        SingleInstanceFactory instanceFactoryDefinition = CoreUtils.createDefinition(new BeanDefinition<>(kind, Reflection.getOrCreateKotlinClass(WebService.class), null, accountInfoDefinition, Kind.Singleton, duration), module1);
        if (module1.get_createdAtStart()) {
            module1.getEagerInstances().add(instanceFactoryDefinition);
        }
        AccountViewModelDefinition accountViewModelDefinition = AccountViewModelDefinition.INSTANCE;
        SingleInstanceFactory instanceFactoryDefinition2 = CoreUtils.createDefinition(new BeanDefinition<>(kind, Reflection.getOrCreateKotlinClass(WebManager.class), null, accountViewModelDefinition, Kind.Singleton, duration), module1);
        if (module1.get_createdAtStart()) {
            module1.getEagerInstances().add(instanceFactoryDefinition2);
        }
        // Koin's module DSL expects Unit back from this configuration lambda.
        return Unit.INSTANCE;
    }
}
