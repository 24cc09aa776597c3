/*
 * Koin factory body that builds a LoginDataProvider from the qualified Setting and the unqualified
 * TokenApi in the scope, plus a new usecase.CellphoneFormatUseCase and the Default dispatcher.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import usecase.CellphoneFormatUseCase;
import kotlin.jvm.internal.Intrinsics;

import app.backend.setup.BackendQualifiers;
import identity.token.TokenApi;
import data.provider.LoginDataProvider;

import com.privovio.backend2.base.model.setting.Setting;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginDataProviderFactory extends Lambda implements Function2 {
    public static final LoginDataProviderFactory INSTANCE = new LoginDataProviderFactory();

    public LoginDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // It makes the same two lookups as AutoLoginDataProviderFactory, including
        // BackendQualifiers.settingQualifier on Setting, but passes Dispatchers.getDefault()
        // instead of IO and adds a formatter. A missing qualified Setting throws before TokenApi
        // is resolved.
        return new LoginDataProvider((Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null), (TokenApi) scope.get(Reflection.getOrCreateKotlinClass(TokenApi.class), null, null), new CellphoneFormatUseCase(), Dispatchers.getDefault());
    }
}
