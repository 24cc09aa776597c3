package app.di2;

import app.invoice.UserPreferences;
import app.nickname.NicknameViewModel;
import app.profile.ProfileApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates NicknameViewModel. ProfileApi comes first and UserPreferences second, matching the
 * constructor order.
 */
public final class ViewModelDefinitionM extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionM INSTANCE = new ViewModelDefinitionM();

    public ViewModelDefinitionM() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new NicknameViewModel((ProfileApi) scope.a(cm.v_2.a(ProfileApi.class), null, null), (UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null));
    }
}
