package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;
import app.ui.callback.LoginViewModel;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class InvoiceViewModelDefinition extends j_2 implements p {
    public static final InvoiceViewModelDefinition INSTANCE = new InvoiceViewModelDefinition();

    public InvoiceViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The class name says invoice, but this builds LoginViewModel. It needs UserPreferences,
        // NetworkHolder and IsLatestPolling resolvable from the same scope.
        return new LoginViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null), (NetworkHolder)scope.a(v_2.a(NetworkHolder.class), null, null), (IsLatestPolling)scope.a(v_2.a(IsLatestPolling.class), null, null));
    }
}
