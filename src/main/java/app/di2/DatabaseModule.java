package app.di2;

import app.di.core2.CoreUtils;
import app.invoice.data.InvoiceDao;
import app.preference.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase;

/**
 * Registers local storage: the preference store, the invoice database and its DAO.
 */
public final class DatabaseModule {
    public static final bq.a_2 module = al.p.t(false, DatabaseDefinitions.INSTANCE, 1);

    public static final class DatabaseDefinitions extends cm.j_2 implements bm.l_2 {
        public static final DatabaseDefinitions INSTANCE = new DatabaseDefinitions();

        public DatabaseDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleValue) {
            bq.a_2 module = (bq.a_2) moduleValue;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            PreferencesDefinition preferencesFactory = PreferencesDefinition.INSTANCE;
            dq.b_2 qualifier = eq.a_2.e;
            ql.s_2 kind = ql.s_2.z;
            // Entries with flag 1 are built by CoreUtils.createDefinition and are added to
            // module.c only while module.a is true.
            zp.d_2 definition = CoreUtils.createDefinition(new xp.a_2<>(qualifier, cm.v_2.a(PreferenceStore.class), null, preferencesFactory, 1, kind), module);
            if (module.a) {
                module.c.add(definition);
            }
            // InvoiceDao is derived from this InvoiceDatabase entry, so both must stay in the same
            // loaded module set.
            InvoiceDatabaseDefinition databaseFactory = InvoiceDatabaseDefinition.INSTANCE;
            zp.d_2 definition2 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, cm.v_2.a(InvoiceDatabase.class), null, databaseFactory, 1, kind), module);
            if (module.a) {
                module.c.add(definition2);
            }
            InvoiceDaoDefinition invoiceDaoFactory = InvoiceDaoDefinition.INSTANCE;
            zp.d_2 definition3 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, cm.v_2.a(InvoiceDao.class), null, invoiceDaoFactory, 1, kind), module);
            if (module.a) {
                module.c.add(definition3);
            }
            return pl.n_2.a;
        }
    }
}
