/*
 * Koin definition that builds the Room InvoiceDatabase backed by the file invoice.db in the app's
 * databases directory.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.Room;
import org.koin.android.ext.koin.ModuleExtKt;

import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class InvoiceDatabaseDefinition extends Lambda implements Function2 {
    public static final InvoiceDatabaseDefinition INSTANCE = new InvoiceDatabaseDefinition();

    public InvoiceDatabaseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The file name fixes where the data lives, so changing it opens a different, empty
        // database. DatabaseModule registers this as a singleton, so build() runs once per Koin
        // application.
        return (InvoiceDatabase) Room.databaseBuilder(ModuleExtKt.androidContext(scope), InvoiceDatabase.class, "invoice.db").build();
    }
}
