/*
 * Koin view-model definition that builds NicknameViewModel from a ProfileApi and a UserPreferences
 * resolved from the calling scope.
 */
package app.di2;

import app.invoice.UserPreferences;
import app.nickname.NicknameViewModel;
import app.profile.ProfileApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionM extends Lambda implements Function2 {
    public static final ViewModelDefinitionM INSTANCE = new ViewModelDefinitionM();

    public ViewModelDefinitionM() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // ProfileApi is looked up first and must be bound to that exact class. UserPreferences is
        // a RepositoryModule factory, so this view model receives its own instance.
        return new NicknameViewModel((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null));
    }
}
