package app.di2;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase;

/**
 * Supplies InvoiceDao from the InvoiceDatabase entry, so the DAO always belongs to that database
 * instance.
 */
public final class InvoiceDaoDefinition extends cm.j_2 implements bm.p {
    public static final InvoiceDaoDefinition INSTANCE = new InvoiceDaoDefinition();

    public InvoiceDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Depends on the InvoiceDatabase entry that DatabaseModule declares next to this one.
        return ((InvoiceDatabase) scope.a(cm.v_2.a(InvoiceDatabase.class), null, null)).invoiceDao();
    }
}
