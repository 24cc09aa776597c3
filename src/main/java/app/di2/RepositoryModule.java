/*
 * Koin module that binds six repository, data-source and preference types in the root scope, all
 * as Kind.Factory. Because they are factories, every scope.get for one of them in the view-model
 * and service definitions builds a new instance. Two view models therefore never share one of
 * these objects. RepositoryDefinitions is the body that ModuleDSLKt.module runs while the static
 * module field is initialised.
 */
package app.di2;

import app.di.ModuleDsl;
import app.invoice.CarrierRepository;
import app.invoice.InvoiceNetworkHolder;
import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

public final class RepositoryModule {
    /**
     * false is createdAtStart. With only factory entries here, nothing would be created at start
     * in any case.
     */
    public static final Module module = ModuleDSLKt.module(false, RepositoryDefinitions.INSTANCE);

    public static final class RepositoryDefinitions extends Lambda implements Function1 {
        public static final RepositoryDefinitions INSTANCE = new RepositoryDefinitions();

        public RepositoryDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleValue) {
            Module module = (Module) moduleValue;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Each factory object is passed with its bound class in the next BeanDefinition. That
            // pairing, not the object's name, decides which type it provides.
            ProductFactoryDefinition invoiceNetworkHolderFactory = ProductFactoryDefinition.INSTANCE;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // Empty secondary-type list, so each entry is found only by the exact class it is
            // declared with.
            List kind = CollectionsKt.emptyList();
            // Factories are declared through ModuleDsl.declareDefinition and are not added to any
            // eager list here.
            ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InvoiceNetworkHolder.class), null, invoiceNetworkHolderFactory, Kind.Factory, kind), module);
            ServiceFactoryDefinition remoteDataSourceFactory = ServiceFactoryDefinition.INSTANCE;
            Qualifier sharedQualifier;
            // The qualifier from ScopeRegistry.Companion.getRootScopeQualifier() is kept in sharedQualifier, so every later entry reuses
            // that same value.
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier = qualifier, Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, remoteDataSourceFactory, Kind.Factory, kind), module);
            BasketFactoryDefinition networkHolderFactory = BasketFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier, Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, networkHolderFactory, Kind.Factory, kind), module);
            LoginFactoryDefinition invoiceRepositoryFactory = LoginFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier, Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, invoiceRepositoryFactory, Kind.Factory, kind), module);
            CouponFactoryDefinition carrierRepositoryFactory = CouponFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier, Reflection.getOrCreateKotlinClass(CarrierRepository.class), null, carrierRepositoryFactory, Kind.Factory, kind), module);
            AccountFactoryDefinition userPreferencesFactory = AccountFactoryDefinition.INSTANCE;
            // UserPreferences is a factory too, so ApiServiceDefinition and each view model that
            // takes it get separate objects. State kept in one instance's fields is not seen by
            // another.
            ModuleDsl.declareDefinition(new BeanDefinition<>(sharedQualifier, Reflection.getOrCreateKotlinClass(UserPreferences.class), null, userPreferencesFactory, Kind.Factory, kind), module);
            return Unit.INSTANCE;
        }
    }
}
