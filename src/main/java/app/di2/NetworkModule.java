/*
 * Koin module for root-scope services used by login, notification and launch code. IsLatestPolling
 * and RemoteConfigSource are singletons, while PushNotificationParser and DynamicLinkParser are
 * factories. NetworkDefinitions is the body that ModuleDSLKt.module runs while the static module
 * field is initialised. Each entry has an empty secondary-type list, so lookups must use exactly
 * the class it names.
 */
package app.di2;

import app.di.ModuleDsl;
import app.di.core2.CoreUtils;
import app.login.IsLatestPolling;
import app.notification.DynamicLinkParser;
import app.notification.PushNotificationParser;
import app.remoteconfig.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;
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
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

public final class NetworkModule {
    /**
     * false is the createdAtStart flag that get_createdAtStart() reads back below.
     */
    public static final Module module = ModuleDSLKt.module(false, NetworkDefinitions.INSTANCE);

    public static final class NetworkDefinitions extends Lambda implements Function1 {
        public static final NetworkDefinitions INSTANCE = new NetworkDefinitions();

        public NetworkDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleValue) {
            Module module = (Module) moduleValue;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // IsLatestPolling is a singleton, so every view model that takes it shares one
            // instance.
            IsLatestPollingDefinition isLatestPollingDefinition = IsLatestPollingDefinition.INSTANCE;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            List kind = CollectionsKt.emptyList();
            SingleInstanceFactory definition = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, isLatestPollingDefinition, Kind.Singleton, kind), module);
            // For a singleton, CoreUtils.createDefinition returns a SingleInstanceFactory, which
            // is queued for eager creation only when the module has createdAtStart set.
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(definition);
            }
            FactoryDefinitionI factoryDefinitionI = FactoryDefinitionI.INSTANCE;
            Qualifier sharedQualifier;
            // Factory entries go through ModuleDsl.declareDefinition and are not added to the
            // eager list here, because each lookup builds a new instance. sharedQualifier is the
            // same root qualifier, reused by the entries that follow.
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier = qualifier, Reflection.getOrCreateKotlinClass(PushNotificationParser.class), null, factoryDefinitionI, Kind.Factory, kind), module);
            AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier, Reflection.getOrCreateKotlinClass(DynamicLinkParser.class), null, analyticsDefinition, Kind.Factory, kind), module);
            ApplicationDefinition applicationDefinition = ApplicationDefinition.INSTANCE;
            // Binds the RemoteConfigSource interface to the RemoteConfigImpl that
            // ApplicationDefinition builds. ViewModelDefinitionL resolves it through this
            // interface.
            SingleInstanceFactory definition2 = CoreUtils.createDefinition(new BeanDefinition<>(sharedQualifier, Reflection.getOrCreateKotlinClass(RemoteConfigSource.class), null, applicationDefinition, Kind.Singleton, kind), module);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(definition2);
            }
            return Unit.INSTANCE;
        }
    }
}
