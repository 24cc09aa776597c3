package app.di2;

import app.invoice.UserPreferences;
import app.report.ReportViewModel;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class ReportViewModelDefinition extends j_2 implements p {
    public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

    public ReportViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ReportViewModel needs only UserPreferences, which AccountFactoryDefinition builds from
        // ConfigUseCase, PreferenceStore and the Android context.
        return new ReportViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null));
    }
}
