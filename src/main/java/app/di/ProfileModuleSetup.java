/*
 * Registers the profile module's single binding: a root-scope BindCellphoneRepository singleton
 * produced by ProfileDefinition. It is keyed by type alone, with no qualifier or secondary types.
 * Koin runs invoke once, when ProfileModule builds its module.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import java.util.List;

import app.di.core2.CoreUtils;

import repository.BindCellphoneRepository;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

public final class ProfileModuleSetup extends Lambda implements Function1 {
    public static final ProfileModuleSetup INSTANCE = new ProfileModuleSetup();

    public ProfileModuleSetup() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ProfileDefinition instance = ProfileDefinition.INSTANCE;
        // With no secondary types, a lookup by a supertype or interface of BindCellphoneRepository
        // does not find this binding, so callers must ask for the concrete class.
        SingleInstanceFactory repositoryFactory = CoreUtils.createDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BindCellphoneRepository.class), null, instance, Kind.Singleton, CollectionsKt.emptyList()), module);
        // Modules created at start keep their singles for eager creation
        if (module.get_createdAtStart()) {
            // ProfileModule passes false, so this branch is skipped there and the repository is
            // first built when something asks for it.
            module.getEagerInstances().add(repositoryFactory);
        }
        return Unit.INSTANCE;
    }
}
