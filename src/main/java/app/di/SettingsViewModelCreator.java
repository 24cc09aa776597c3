package app.di;

import app.backend.setup.BackendQualifiers;
import o9.CellphoneRegistryPasswordViewModel;
import signup.FinishCellphoneSignUpUseCase;
import kotlin.jvm.internal.Intrinsics;
import com.privovio.backend2.base.model.setting.Setting;

/**
 * 建立手機註冊設定密碼的 ViewModel
 */
public final class SettingsViewModelCreator extends cm.j_2 implements bm.p {
    public static final SettingsViewModelCreator instance = new SettingsViewModelCreator();

    /**
     * Builds a new CellphoneRegistryPasswordViewModel on each call. Setting is requested with
     * BackendQualifiers.settingQualifier, as in SignUpViewModelCreator. The second argument is
     * only checked, never read.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 viewModel = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CellphoneRegistryPasswordViewModel(
                (Setting) viewModel.a(cm.v_2.a(Setting.class), BackendQualifiers.settingQualifier, null),
                (FinishCellphoneSignUpUseCase) viewModel.a(cm.v_2.a(FinishCellphoneSignUpUseCase.class), null, null)
        );
    }

    public SettingsViewModelCreator() {
        super(2);
    }
}
