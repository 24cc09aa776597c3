/*
 * Builds a CellphoneForgotPasswordPasswordViewModel from the Setting bound under
 * BackendQualifiers.settingQualifier and the ResetCellphonePasswordUseCase built by
 * BackendFactoryDefinition.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.Setting;

import app.backend.setup.BackendQualifiers;

import o9.CellphoneForgotPasswordPasswordViewModel;

import b8.ResetCellphonePasswordUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SettingViewModelDefinition extends Lambda implements Function2 {
    public static final SettingViewModelDefinition INSTANCE = new SettingViewModelDefinition();

    public SettingViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Setting is resolved with settingQualifier, so a Setting bound without that qualifier is
        // not used here, and a loaded module must bind it or the lookup throws. The reset use case
        // is resolved by type alone.
        return new CellphoneForgotPasswordPasswordViewModel((Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null), (ResetCellphonePasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(ResetCellphonePasswordUseCase.class), null, null));
    }
}
