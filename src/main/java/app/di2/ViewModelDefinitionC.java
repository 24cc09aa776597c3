/*
 * Koin view-model definition that creates SettingViewModel with a UserPreferences taken from the
 * scope.
 */
package app.di2;

import app.invoice.UserPreferences;
import app.setting.SettingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionC extends Lambda implements Function2 {
    public static final ViewModelDefinitionC INSTANCE = new ViewModelDefinitionC();

    public ViewModelDefinitionC() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Each call resolves a new UserPreferences because RepositoryModule declares it as a
        // factory. A missing definition makes scope.get throw before the view model is built.
        return new SettingViewModel((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
