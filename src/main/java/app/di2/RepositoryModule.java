package app.di2;

import app.di.ModuleDsl;
import app.invoice.CarrierRepository;
import app.invoice.InvoiceNetworkHolder;
import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the invoice data layer: both network holders, the remote data source, both
 * repositories and user preferences.
 */
public final class RepositoryModule {
    public static final bq.a_2 module = al.p.t(false, RepositoryDefinitions.INSTANCE, 1);

    public static final class RepositoryDefinitions extends cm.j_2 implements bm.l_2 {
        public static final RepositoryDefinitions INSTANCE = new RepositoryDefinitions();

        public RepositoryDefinitions() {
            super(1);
        }

        /**
         * All six entries share one qualifier and kind, and each is passed flag 2 through
         * ModuleDsl.declareDefinition rather than CoreUtils.createDefinition.
         */
        @Override
        public Object invoke(Object moduleValue) {
            bq.a_2 module = (bq.a_2) moduleValue;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            ProductFactoryDefinition invoiceNetworkHolderFactory = ProductFactoryDefinition.INSTANCE;
            dq.b_2 qualifier = eq.a_2.e;
            ql.s_2 kind = ql.s_2.z;
            ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, cm.v_2.a(InvoiceNetworkHolder.class), null, invoiceNetworkHolderFactory, 2, kind), module);
            ServiceFactoryDefinition remoteDataSourceFactory = ServiceFactoryDefinition.INSTANCE;
            dq.b_2 sharedQualifier;
            // The qualifier from eq.a_2.e is kept in sharedQualifier, so every later entry reuses
            // that same value.
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier = qualifier, cm.v_2.a(InvoiceRemoteDataSource.class), null, remoteDataSourceFactory, 2, kind), module);
            BasketFactoryDefinition networkHolderFactory = BasketFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier, cm.v_2.a(NetworkHolder.class), null, networkHolderFactory, 2, kind), module);
            LoginFactoryDefinition invoiceRepositoryFactory = LoginFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier, cm.v_2.a(InvoiceRepository.class), null, invoiceRepositoryFactory, 2, kind), module);
            CouponFactoryDefinition carrierRepositoryFactory = CouponFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier, cm.v_2.a(CarrierRepository.class), null, carrierRepositoryFactory, 2, kind), module);
            AccountFactoryDefinition userPreferencesFactory = AccountFactoryDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier, cm.v_2.a(UserPreferences.class), null, userPreferencesFactory, 2, kind), module);
            // The module is filled as a side effect; the return value is the shared unit value.
            return pl.n_2.a;
        }
    }
}
