package app.di2;

import app.invoice.UserPreferences;
import app.settings.ScanSettingsViewModel;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class ScanViewModelDefinition extends j_2 implements p {
    public static final ScanViewModelDefinition INSTANCE = new ScanViewModelDefinition();

    public ScanViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Bound to ScanSettingsViewModel. The separate ScanViewModel type is bound to
        // InvoiceScanViewModelDefinition instead.
        return new ScanSettingsViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null));
    }
}
