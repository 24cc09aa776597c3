/*
 * Assembles a ProfileViewModel from two unqualified lookups: the ConfigUseCase singleton declared
 * in MemberProfileModuleSetup and the BindCellphoneRepository singleton declared in
 * ProfileModuleSetup.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.account.ProfileViewModel;

import app.login3.ConfigUseCase;

import repository.BindCellphoneRepository;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CombinedViewModelDefinition extends Lambda implements Function2 {
    public static final CombinedViewModelDefinition INSTANCE = new CombinedViewModelDefinition();

    public CombinedViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Both the member profile module and the profile module must be loaded before this view
        // model is requested; otherwise the first missing lookup throws.
        return new ProfileViewModel((ConfigUseCase) scope.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null), (BindCellphoneRepository) scope.get(Reflection.getOrCreateKotlinClass(BindCellphoneRepository.class), null, null));
    }
}
