/*
 * Koin definition that returns the InvoiceDao exposed by the InvoiceDatabase found in the calling
 * scope.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InvoiceDaoDefinition extends Lambda implements Function2 {
    public static final InvoiceDaoDefinition INSTANCE = new InvoiceDaoDefinition();

    public InvoiceDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // DatabaseModule registers both this DAO and InvoiceDatabase as singletons, so the DAO
        // comes from the one shared Room database. The lookup throws if DatabaseModule is not
        // loaded.
        return ((InvoiceDatabase) scope.get(Reflection.getOrCreateKotlinClass(InvoiceDatabase.class), null, null)).invoiceDao();
    }
}
