/*
 * Koin module for the persistence objects: the preferences store, the Room invoice database and
 * the DAO taken from that database. All three are root-scope singletons, so each factory lambda
 * runs at most once per Koin application and every lookup shares its result. DatabaseDefinitions
 * is the module body, and ModuleDSLKt.module runs it while the static module field is initialised.
 */
package app.di2;

import app.di.core2.CoreUtils;
import app.invoice.data.InvoiceDao;
import app.preference.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase;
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

public final class DatabaseModule {
    /**
     * The false argument is Koin's createdAtStart flag, which get_createdAtStart() reads back
     * below when deciding on eager creation.
     */
    public static final Module module = ModuleDSLKt.module(false, DatabaseDefinitions.INSTANCE);

    public static final class DatabaseDefinitions extends Lambda implements Function1 {
        public static final DatabaseDefinitions INSTANCE = new DatabaseDefinitions();

        public DatabaseDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleValue) {
            Module module = (Module) moduleValue;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            PreferencesDefinition preferencesFactory = PreferencesDefinition.INSTANCE;
            // Root scope qualifier, so these entries resolve from the root scope and not from a
            // custom scope.
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            // This empty list fills BeanDefinition's secondary-types slot. Each entry is therefore
            // found only by the exact class given beside it, not by a supertype.
            List kind = CollectionsKt.emptyList();
            SingleInstanceFactory definition = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, preferencesFactory, Kind.Singleton, kind), module);
            // The singleton is queued for creation at Koin start only when the module has
            // createdAtStart set; otherwise it is built on first lookup.
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(definition);
            }
            InvoiceDatabaseDefinition databaseFactory = InvoiceDatabaseDefinition.INSTANCE;
            // Declared as a singleton, so every lookup shares one Room InvoiceDatabase instance
            // for the invoice.db file.
            SingleInstanceFactory definition2 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InvoiceDatabase.class), null, databaseFactory, Kind.Singleton, kind), module);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(definition2);
            }
            InvoiceDaoDefinition invoiceDaoFactory = InvoiceDaoDefinition.INSTANCE;
            // InvoiceDaoDefinition asks the scope for InvoiceDatabase only when it runs, so the
            // order of these declarations does not affect resolution.
            SingleInstanceFactory definition3 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InvoiceDao.class), null, invoiceDaoFactory, Kind.Singleton, kind), module);
            if (module.get_createdAtStart()) {
                module.getEagerInstances().add(definition3);
            }
            return Unit.INSTANCE;
        }
    }
}
