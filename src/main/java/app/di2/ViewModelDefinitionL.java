package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.launch.ui.LaunchViewModel;
import app.login.IsLatestPolling;
import app.remoteconfig.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates LaunchViewModel. UserPreferences and NetworkHolder come from RepositoryModule;
 * IsLatestPolling and RemoteConfigSource come from NetworkModule.
 */
public final class ViewModelDefinitionL extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionL INSTANCE = new ViewModelDefinitionL();

    public ViewModelDefinitionL() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new LaunchViewModel((UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (NetworkHolder) scope.a(cm.v_2.a(NetworkHolder.class), null, null), (IsLatestPolling) scope.a(cm.v_2.a(IsLatestPolling.class), null, null), (RemoteConfigSource) scope.a(cm.v_2.a(RemoteConfigSource.class), null, null));
    }
}
