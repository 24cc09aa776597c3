package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.Setting;

import app.backend.setup.BackendQualifiers;

import o9.CellphoneForgotPasswordPasswordViewModel;

import usecase.cellphonereset.ResetCellphonePasswordUseCase;

public final class SettingViewModelDefinition extends j_2 implements p {
    public static final SettingViewModelDefinition INSTANCE = new SettingViewModelDefinition();

    public SettingViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Setting is taken under settingQualifier, the key MemberProfileModuleSetup uses. The
        // reset use case comes unqualified.
        return new CellphoneForgotPasswordPasswordViewModel((Setting) scope.a(v_2.a(Setting.class), BackendQualifiers.settingQualifier, null), (ResetCellphonePasswordUseCase) scope.a(v_2.a(ResetCellphonePasswordUseCase.class), null, null));
    }
}
