/*
 * Registers five singleton definitions in a Koin module: the preference wrapper, the setting built
 * on it, two differently configured Gson instances and the Retrofit client. Each block builds a
 * BeanDefinition in the root scope from a type, a qualifier and a factory object, and passes it
 * with the module to CoreUtils.createDefinition, which returns a SingleInstanceFactory. That
 * factory is added to the eager instances only when the module was created with createdAtStart.
 * The factories find each other through scope lookups when they run, so the order of the blocks
 * here does not set the order in which beans are built.
 */
package app.backend.setup;

import app.di.core2.CoreUtils;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference;
import com.privovio.backend2.base.model.setting.Setting;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import kotlin.Unit;

import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Kotlin function object of arity one, invoked by Koin's module builder with the Module as its
 * receiver.
 */
public final class BackendModuleDefinition extends Lambda implements Function1 {
    /**
     * The class holds no state, so this one shared object is what BackendQualifiers hands to the
     * module builder.
     */
    public static final BackendModuleDefinition INSTANCE = new BackendModuleDefinition();

    public BackendModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        // Fails at once with a null-pointer error if no module is passed, keeping the Kotlin
        // receiver's non-null contract.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // All five definitions use the root scope, so lookups from the root scope find them.
        Qualifier empty = ScopeRegistry.Companion.getRootScopeQualifier();

        BackendSettingPreferenceFactory backendSettingPreferenceFactory =
                BackendSettingPreferenceFactory.INSTANCE;
        // No qualifier here, because DefaultSettingFactory looks this type up with a null
        // qualifier; giving it one would make that lookup fail.
        SingleInstanceFactory preferenceInstanceFactory = CoreUtils.createDefinition(
                new BeanDefinition<>(empty, Reflection.getOrCreateKotlinClass(BackendSettingSharedPreference.class), null, backendSettingPreferenceFactory, Kind.Singleton, CollectionsKt.emptyList()),
                module
        );
        // BackendQualifiers passes false to module, so this is false and the singleton is built on
        // first lookup rather than when Koin starts.
        boolean createdAtStart = module.get_createdAtStart();

        if (createdAtStart) {
            module.getEagerInstances().add(preferenceInstanceFactory);
        }

        // RetrofitFactory asks for Setting with this same qualifier, and DefaultSettingFactory
        // supplies the object.
        Qualifier settingQualifier = BackendQualifiers.settingQualifier;

        DefaultSettingFactory defaultSettingFactory = DefaultSettingFactory.INSTANCE;

        SingleInstanceFactory settingInstanceFactory = CoreUtils.createDefinition(
                new BeanDefinition<>(empty, Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, defaultSettingFactory, Kind.Singleton, CollectionsKt.emptyList()),
                module
        );
        boolean createdAtStart2 = module.get_createdAtStart();
        if (createdAtStart2) {
            module.getEagerInstances().add(settingInstanceFactory);
        }

        // Both Gson definitions share one type, so only their qualifiers tell them apart; this is
        // the null-serializing one that RetrofitFactory resolves.
        Qualifier gsonQualifier = BackendQualifiers.gsonQualifier;
        JsonFactory jsonFactory = JsonFactory.INSTANCE;
        SingleInstanceFactory jsonInstanceFactory = CoreUtils.createDefinition(
                new BeanDefinition<>(empty, Reflection.getOrCreateKotlinClass(Gson.class), gsonQualifier, jsonFactory, Kind.Singleton, CollectionsKt.emptyList()),
                module
        );
        boolean createdAtStart3 = module.get_createdAtStart();
        if (createdAtStart3) {
            module.getEagerInstances().add(jsonInstanceFactory);
        }

        // Variant that leaves null fields out of its output, reached only through its own
        // qualifier.
        Qualifier gsonNonSerializeNullsQualifier = BackendQualifiers.gsonNonSerializeNullsQualifier;
        NonNullJsonFactory nonNullJsonFactory = NonNullJsonFactory.INSTANCE;
        SingleInstanceFactory nonNullJsonInstanceFactory = CoreUtils.createDefinition(
                new BeanDefinition<>(empty, Reflection.getOrCreateKotlinClass(Gson.class), gsonNonSerializeNullsQualifier, nonNullJsonFactory, Kind.Singleton, CollectionsKt.emptyList()),
                module
        );
        boolean createdAtStart4 = module.get_createdAtStart();
        if (createdAtStart4) {
            module.getEagerInstances().add(nonNullJsonInstanceFactory);
        }

        Qualifier retrofitQualifier = BackendQualifiers.retrofitQualifier;

        RetrofitFactory retrofitFactory = RetrofitFactory.INSTANCE;

        // The first lookup of Retrofit also builds the setting, the preference wrapper and the
        // null-serializing Gson if they do not exist yet.
        SingleInstanceFactory retrofitInstanceFactory = CoreUtils.createDefinition(
                new BeanDefinition<>(empty, Reflection.getOrCreateKotlinClass(Retrofit.class), retrofitQualifier, retrofitFactory, Kind.Singleton, CollectionsKt.emptyList()),
                module
        );
        boolean createdAtStart5 = module.get_createdAtStart();
        if (createdAtStart5) {
            module.getEagerInstances().add(retrofitInstanceFactory);
        }
        // Returned only to satisfy the Function1 contract.
        return Unit.INSTANCE;
    }
}
