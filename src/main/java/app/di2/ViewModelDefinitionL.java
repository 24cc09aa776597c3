/*
 * Koin view-model definition that builds LaunchViewModel from four scope lookups, mixing
 * RepositoryModule factories with NetworkModule singletons.
 */
package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.launch.ui.LaunchViewModel;
import app.login.IsLatestPolling;
import app.remoteconfig.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ViewModelDefinitionL extends Lambda implements Function2 {
    public static final ViewModelDefinitionL INSTANCE = new ViewModelDefinitionL();

    public ViewModelDefinitionL() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // UserPreferences and NetworkHolder are new per call. IsLatestPolling and
        // RemoteConfigSource are shared singletons, and RemoteConfigSource is backed by the
        // RemoteConfigImpl from ApplicationDefinition. The lookups run left to right, and any
        // failure throws before construction.
        return new LaunchViewModel((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (NetworkHolder) scope.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null), (IsLatestPolling) scope.get(Reflection.getOrCreateKotlinClass(IsLatestPolling.class), null, null), (RemoteConfigSource) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigSource.class), null, null));
    }
}
