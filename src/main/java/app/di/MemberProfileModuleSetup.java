/*
 * Fills the member profile module with two root-scope singletons: the SharedPreferences made by
 * LoginProfileStoreDefinition, keyed by memberProfileKey, and the ConfigUseCase made by
 * AlmeViaDefinition. Both use the root scope qualifier and an empty secondary-type list.
 * LoginProfileRepositoryDefinition, LoginRepositoryDefinition and CombinedViewModelDefinition
 * resolve these bindings.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.Setting;

import kotlin.Unit;

import java.util.List;

import app.backend.setup.BackendQualifiers;

import app.login3.ConfigUseCase;

import app.di.core2.CoreUtils;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class MemberProfileModuleSetup extends Lambda implements Function1 {
    public static final MemberProfileModuleSetup INSTANCE = new MemberProfileModuleSetup();

    public MemberProfileModuleSetup() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LoginProfileStoreDefinition instance = LoginProfileStoreDefinition.INSTANCE;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();
        // The qualifier is part of the key. Only lookups that pass memberProfileKey, as
        // LoginProfileRepositoryDefinition does, reach this preferences binding; an unqualified
        // SharedPreferences request does not.
        SingleInstanceFactory preferencesFactory = CoreUtils.createDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), MemberProfileModule.memberProfileKey, instance, Kind.Singleton, secondaryTypes), module);
        // Modules created at start keep their singles for eager creation
        if (module.get_createdAtStart()) {
            // MemberProfileModule builds this module with false, so neither singleton is created
            // eagerly there, and the preferences migration waits for the first lookup.
            module.getEagerInstances().add(preferencesFactory);
        }
        AlmeViaDefinition val2 = AlmeViaDefinition.INSTANCE;
        SingleInstanceFactory configFactory = CoreUtils.createDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, val2, Kind.Singleton, secondaryTypes), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(configFactory);
        }
        // Setting.class with settingQualifier stands once, in the backend module (BackendQualifiers.backendModule).
        return Unit.INSTANCE;
    }
}
