/*
 * Builds the BindCellphoneRepository that ProfileModuleSetup registers as a root-scope singleton,
 * from the ProfileApi binding and the IO dispatcher.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.profile.ProfileApi;

import repository.BindCellphoneRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileDefinition extends Lambda implements Function2 {
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Because the result is a singleton, the view models built by ArgViewModelDefinition,
        // CombinedViewModelDefinition and ProfileViewModelDefinition all receive this same
        // repository.
        return new BindCellphoneRepository((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), Dispatchers.getIO());
    }
}
