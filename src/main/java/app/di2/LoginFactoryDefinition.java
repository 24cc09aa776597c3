/*
 * Koin factory body that creates an InvoiceRepository around the InvoiceDao held in the calling
 * scope.
 */
package app.di2;

import app.invoice.InvoiceRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginFactoryDefinition extends Lambda implements Function2 {
    public static final LoginFactoryDefinition INSTANCE = new LoginFactoryDefinition();

    public LoginFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Both arguments must be non-null; the parameter holder is otherwise ignored.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The DAO is requested by class with no qualifier, and construction fails if no InvoiceDao
        // definition is reachable from this scope.
        return new InvoiceRepository((app.invoice.data.InvoiceDao)scope.get(Reflection.getOrCreateKotlinClass(app.invoice.data.InvoiceDao.class), null, null));
    }
}
