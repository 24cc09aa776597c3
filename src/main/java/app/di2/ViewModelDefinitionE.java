package app.di2;

import app.banana.ui.GrowthViewModel;
import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates GrowthViewModel from NetworkHolder, UserPreferences and IsLatestPolling.
 */
public final class ViewModelDefinitionE extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionE INSTANCE = new ViewModelDefinitionE();

    public ViewModelDefinitionE() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // IsLatestPolling comes from NetworkModule and the other two from RepositoryModule, so
        // both modules must be loaded.
        return new GrowthViewModel((NetworkHolder) scope.a(cm.v_2.a(NetworkHolder.class), null, null), (UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (IsLatestPolling) scope.a(cm.v_2.a(IsLatestPolling.class), null, null));
    }
}
