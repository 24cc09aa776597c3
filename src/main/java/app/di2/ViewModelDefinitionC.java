package app.di2;

import app.invoice.UserPreferences;
import app.setting.SettingViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates SettingViewModel. Its only dependency, UserPreferences, is declared in RepositoryModule,
 * which must be loaded alongside.
 */
public final class ViewModelDefinitionC extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionC INSTANCE = new ViewModelDefinitionC();

    public ViewModelDefinitionC() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new SettingViewModel((UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null));
    }
}
