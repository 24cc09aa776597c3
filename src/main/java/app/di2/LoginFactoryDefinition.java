package app.di2;

import app.invoice.InvoiceRepository;
import app.local.InvoiceLocalDataSource;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class LoginFactoryDefinition extends j_2 implements p {
    public static final LoginFactoryDefinition INSTANCE = new LoginFactoryDefinition();

    public LoginFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Named for login, but builds InvoiceRepository on top of InvoiceLocalDataSource.
        // LotteryViewModel requests this type.
        return new InvoiceRepository((InvoiceLocalDataSource)scope.a(v_2.a(InvoiceLocalDataSource.class), null, null));
    }
}
