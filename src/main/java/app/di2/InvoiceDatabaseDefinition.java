package app.di2;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase;

/**
 * Opens the invoice database with the context taken from the scope.
 */
public final class InvoiceDatabaseDefinition extends cm.j_2 implements bm.p {
    public static final InvoiceDatabaseDefinition INSTANCE = new InvoiceDatabaseDefinition();

    public InvoiceDatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The file name "invoice.db" decides where data lives; changing it leaves stored invoices
        // in the old file.
        return (InvoiceDatabase) g2.b0_2.a(oa_2.d(scope), InvoiceDatabase.class, "invoice.db").c();
    }
}
