/*
 * Acts as a Koin view-model definition that builds a new ScanViewModel on each call. Its three
 * dependencies are resolved by type in the calling scope, with no qualifier and no parameters
 * passed on.
 */
package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import invoice.scan.ScanViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InvoiceScanViewModelDefinition extends Lambda implements Function2 {
    /**
     * This single instance is the lambda that the view-model registration holds.
     */
    public static final InvoiceScanViewModelDefinition INSTANCE = new InvoiceScanViewModelDefinition();

    public InvoiceScanViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Both arguments are checked first, under the names Kotlin gives a lambda's receiver and
        // its it parameter, so a null throws here and names the argument.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are checked but not otherwise used.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The QR scan screen's view model: it stores scanned invoices and asks for their prize info.
        return new ScanViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (InvoiceRepository)scope.get(Reflection.getOrCreateKotlinClass(InvoiceRepository.class), null, null), (InvoiceRemoteDataSource)scope.get(Reflection.getOrCreateKotlinClass(InvoiceRemoteDataSource.class), null, null));
    }
}
