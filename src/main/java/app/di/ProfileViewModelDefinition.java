/*
 * Builds an AccountViewModel around the shared BindCellphoneRepository singleton that
 * ProfileModuleSetup registers.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.account.AccountViewModel;

import repository.BindCellphoneRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // The repository lookup has no qualifier, matching its registration. If ProfileModule is
        // not loaded, the lookup throws and no view model is made. Each call still returns a new
        // AccountViewModel.
        return new AccountViewModel((BindCellphoneRepository) scope.get(Reflection.getOrCreateKotlinClass(BindCellphoneRepository.class), null, null));
    }
}
