/*
 * Declares the login module's single binding: a root-scope MemberProfileCache singleton produced
 * by LoginProfileRepositoryDefinition. Koin runs invoke once, when LoginModule builds the module.
 * The cache it later creates depends on the SharedPreferences binding from MemberProfileModule.
 */
package app.di;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import java.util.List;

import app.di.core2.CoreUtils;

import app.login3.MemberProfileCache;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class LoginModuleSetup extends Lambda implements Function1 {
    public static final LoginModuleSetup INSTANCE = new LoginModuleSetup();

    public LoginModuleSetup() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LoginProfileRepositoryDefinition instance = LoginProfileRepositoryDefinition.INSTANCE;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();
        // The key is MemberProfileCache with no qualifier and no secondary types, so lookups must
        // ask for that exact class.
        SingleInstanceFactory cacheFactory = CoreUtils.createDefinition(new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MemberProfileCache.class), null, instance, Kind.Singleton, secondaryTypes), module);
        // Modules created at start keep their singles for eager creation
        if (module.get_createdAtStart()) {
            // LoginModule passes false to module, so for that module this branch is skipped and
            // the cache is built on its first lookup.
            module.getEagerInstances().add(cacheFactory);
        }
        return Unit.INSTANCE;
    }
}
