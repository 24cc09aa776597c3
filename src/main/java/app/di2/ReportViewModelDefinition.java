/*
 * Koin view-model body that returns a new ReportViewModel built from the UserPreferences found in
 * the calling scope.
 */
package app.di2;

import app.invoice.UserPreferences;
import app.report.ReportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReportViewModelDefinition extends Lambda implements Function2 {
    public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

    public ReportViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // A null scope or parameter holder stops creation with an exception; no parameters are
        // read.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // UserPreferences is resolved by class only, so a reachable definition for it must exist
        // when this runs.
        return new ReportViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
