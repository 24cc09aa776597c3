/*
 * Supplies the body of the feature Koin module, registering root-scope singletons for
 * ProfileService, built by FeatureServiceProvider, and ProfileApi, built by
 * FeatureRepositoryProvider. It reuses CoreUtils.createDefinition to index each definition by its
 * primary type and queues each one for eager creation only when the module is created at start.
 * FeatureRepositoryProvider resolves ProfileService from the scope, so that definition must be
 * loaded before a ProfileApi is requested.
 */
package app.di.feature;

import app.di.core2.CoreUtils;

import app.profile.ProfileApi;
import app.profile.ProfileService;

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

public final class FeatureModuleDefinition extends Lambda implements Function1 {
    public static final FeatureModuleDefinition INSTANCE = new FeatureModuleDefinition();

    public FeatureModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module moduleDeclaration = (Module) receiver;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        FeatureServiceProvider featureServiceProvider = FeatureServiceProvider.INSTANCE;
        // The root scope qualifier makes both singletons application-wide.
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Empty secondary types and a null qualifier mean lookups match the primary type only.
        List secondaryTypes = CollectionsKt.emptyList();
        SingleInstanceFactory bindSingle = CoreUtils.createDefinition(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProfileService.class), null, featureServiceProvider, Kind.Singleton, secondaryTypes), moduleDeclaration);
        // Modules created at start also keep their singletons for eager creation.
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.getEagerInstances().add(bindSingle);
        }
        FeatureRepositoryProvider featureRepositoryProvider = FeatureRepositoryProvider.INSTANCE;
        // Same scope and empty type list as the ProfileService definition; only the type and
        // provider differ.
        SingleInstanceFactory bindSingleFeatureWeb = CoreUtils.createDefinition(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProfileApi.class), null, featureRepositoryProvider, Kind.Singleton, secondaryTypes), moduleDeclaration);
        if (moduleDeclaration.get_createdAtStart()) {
            moduleDeclaration.getEagerInstances().add(bindSingleFeatureWeb);
        }
        return Unit.INSTANCE;
    }
}
