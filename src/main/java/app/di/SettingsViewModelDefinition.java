package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.Setting;

import app.backend.setup.BackendQualifiers;

import auth.reset.ResetEmailPasswordUseCase;

import ui.emailpassword.EmailForgotPasswordPasswordViewModel;

public final class SettingsViewModelDefinition extends j_2 implements p {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Email counterpart of SettingViewModelDefinition. It takes the same qualified Setting,
        // paired with ResetEmailPasswordUseCase instead of the cellphone reset use case.
        return new EmailForgotPasswordPasswordViewModel((Setting) scope.a(v_2.a(Setting.class), BackendQualifiers.settingQualifier, null), (ResetEmailPasswordUseCase) scope.a(v_2.a(ResetEmailPasswordUseCase.class), null, null));
    }
}
