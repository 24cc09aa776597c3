/*
 * Koin definition lambda for the cellphone registration password step. It resolves the Setting
 * registered under BackendQualifiers.settingQualifier and a FinishCellphoneSignUpUseCase, then
 * builds a CellphoneRegistryPasswordViewModel from them. AccountModuleDefinition binds it to
 * RegistryPasswordViewModel under RegistryKeys.registryCellphoneKey.
 */
package app.di;

import app.backend.setup.BackendQualifiers;
import o9.CellphoneRegistryPasswordViewModel;
import signup.FinishCellphoneSignUpUseCase;
import kotlin.jvm.internal.Intrinsics;
import com.privovio.backend2.base.model.setting.Setting;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立手機註冊設定密碼的 ViewModel
 */
public final class SettingsViewModelCreator extends Lambda implements Function2 {
    public static final SettingsViewModelCreator instance = new SettingsViewModelCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope viewModel = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Setting lookup carries a qualifier, so only a Setting declared with that same
        // qualifier matches; an unqualified Setting is not found here.
        // FinishCellphoneSignUpUseCase comes from the unqualified factory in
        // AccountModuleDefinition.
        return new CellphoneRegistryPasswordViewModel(
                (Setting) viewModel.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null),
                (FinishCellphoneSignUpUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(FinishCellphoneSignUpUseCase.class), null, null)
        );
    }

    public SettingsViewModelCreator() {
        super(2);
    }
}
