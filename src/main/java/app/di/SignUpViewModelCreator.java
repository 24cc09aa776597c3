package app.di;

import app.backend.setup.BackendQualifiers;
import kotlin.jvm.internal.Intrinsics;
import com.privovio.backend2.base.model.setting.Setting;
import emailsignup.SignUpViewModel;
import signup.ValidateSignUpUseCase;

/**
 * 建立信箱註冊設定密碼的 ViewModel
 */
public final class SignUpViewModelCreator extends cm.j_2 implements bm.p {
    public static final SignUpViewModelCreator instance = new SignUpViewModelCreator();

    /**
     * Backs the RegistryPasswordViewModel entry under registryEmailKey. Setting needs
     * BackendQualifiers.settingQualifier, the same key as its cellphone counterpart.
     * ValidateSignUpUseCase is requested keyless.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 viewModel = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SignUpViewModel(
                (Setting) viewModel.a(cm.v_2.a(Setting.class), BackendQualifiers.settingQualifier, null),
                (ValidateSignUpUseCase) viewModel.a(cm.v_2.a(ValidateSignUpUseCase.class), null, null)
        );
    }

    public SignUpViewModelCreator() {
        super(2);
    }
}
