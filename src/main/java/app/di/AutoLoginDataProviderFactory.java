/*
 * Koin factory body that builds an AutoLoginDataProvider from the qualified Setting, the
 * unqualified TokenApi and the IO dispatcher, creating a new provider on each resolution.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import app.backend.setup.BackendQualifiers;
import identity.token.TokenApi;
import data.provider.AutoLoginDataProvider;

import com.privovio.backend2.base.model.setting.Setting;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AutoLoginDataProviderFactory extends Lambda implements Function2 {
    public static final AutoLoginDataProviderFactory INSTANCE = new AutoLoginDataProviderFactory();

    public AutoLoginDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Setting is looked up under BackendQualifiers.settingQualifier, so only a Setting
        // declared with that qualifier matches, while TokenApi is looked up unqualified. Java
        // evaluates the arguments left to right, so a failing Setting lookup throws before
        // TokenApi is resolved.
        return new AutoLoginDataProvider((Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null), (TokenApi) scope.get(Reflection.getOrCreateKotlinClass(TokenApi.class), null, null), Dispatchers.getIO());
    }
}
