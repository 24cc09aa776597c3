/*
 * Builds an EmailForgotPasswordPasswordViewModel from the qualified Setting binding and the
 * ResetEmailPasswordUseCase created by StatusFactoryDefinition. It mirrors
 * SettingViewModelDefinition, with the email reset use case in place of the cellphone one.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.Setting;

import app.backend.setup.BackendQualifiers;

import auth.reset.ResetEmailPasswordUseCase;

import ui.emailpassword.EmailForgotPasswordPasswordViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Setting lookup runs first, so a missing settingQualifier binding fails before the
        // reset use case is built.
        return new EmailForgotPasswordPasswordViewModel((Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null), (ResetEmailPasswordUseCase) scope.get(Reflection.getOrCreateKotlinClass(ResetEmailPasswordUseCase.class), null, null));
    }
}
