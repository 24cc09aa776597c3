package app.di2;

import app.grow.GrowInfoViewModel;
import app.invoice.InvoiceRemoteDataSource;
import app.invoice.UserPreferences;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class GrowViewModelDefinition extends j_2 implements p {
    public static final GrowViewModelDefinition INSTANCE = new GrowViewModelDefinition();

    public GrowViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // GrowInfoViewModel gets InvoiceRemoteDataSource, which ServiceFactoryDefinition builds
        // from Network and PreferenceStore. This pulls in the whole network stack.
        return new GrowInfoViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null), (InvoiceRemoteDataSource)scope.a(v_2.a(InvoiceRemoteDataSource.class), null, null));
    }
}
