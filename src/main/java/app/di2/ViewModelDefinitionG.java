/*
 * Koin view-model definition whose two dependencies both come from RepositoryModule factories, so
 * each ZenleRexViewModel receives its own UserPreferences and NetworkHolder.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import banana.ZenleRexViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Creates ZenleRexViewModel. UserPreferences comes first and NetworkHolder second, matching the
 * constructor order.
 */
public final class ViewModelDefinitionG extends Lambda implements Function2 {
    public static final ViewModelDefinitionG INSTANCE = new ViewModelDefinitionG();

    public ViewModelDefinitionG() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Java evaluates arguments left to right, so a missing UserPreferences definition fails
        // before NetworkHolder is looked up. Either failure throws before the view model is
        // constructed.
        return new ZenleRexViewModel((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (NetworkHolder) scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null));
    }
}
