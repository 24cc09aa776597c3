/*
 * Koin view-model body that returns a new ScanSettingsViewModel around the UserPreferences from
 * the calling scope.
 */
package app.di2;

import app.invoice.UserPreferences;
import app.settings.ScanSettingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScanViewModelDefinition extends Lambda implements Function2 {
    public static final ScanViewModelDefinition INSTANCE = new ScanViewModelDefinition();

    public ScanViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        // Throws on a null scope or parameter holder; the holder is otherwise unused.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // UserPreferences is looked up by class with no qualifier, so creation fails if no
        // definition for it is reachable.
        return new ScanSettingsViewModel((UserPreferences)scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
