/*
 * Koin view-model definition that builds PersonalViewModel from the Android Application and four
 * scope lookups.
 */
package app.di2;

import app.invoice.CarrierRepository;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;
import app.profile.ProfileApi;
import ui.personal.PersonalViewModel;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionK extends Lambda implements Function2 {
    public static final ViewModelDefinitionK INSTANCE = new ViewModelDefinitionK();

    public ViewModelDefinitionK() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // androidApplication requires Koin to have been started with an Application context. The
        // remaining arguments are resolved left to right. UserPreferences and CarrierRepository
        // are new factory instances, IsLatestPolling is the NetworkModule singleton, and
        // ProfileApi must be bound to that exact class for scope.get to find it.
        return new PersonalViewModel(ModuleExtKt.androidApplication(scope), (UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (CarrierRepository) scope.get(Reflection.getOrCreateKotlinClass(CarrierRepository.class), null, null), (ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (IsLatestPolling) scope.get(Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, null));
    }
}
