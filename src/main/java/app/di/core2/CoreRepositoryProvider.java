/*
 * Koin factory for the AuthApi singleton: it pulls an AuthService, a Gson instance and a Setting
 * out of the calling scope and passes them to AuthWebImpl. The Gson and Setting lookups use
 * backend qualifiers, so definitions under those qualifiers must be loaded, or scope.get throws
 * when the singleton is first requested.
 */
package app.di.core2;

import app.auth.AuthService;
import app.auth.AuthWebImpl;

import app.backend.setup.BackendQualifiers;

import com.privovio.backend2.base.model.setting.Setting;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class CoreRepositoryProvider extends Lambda implements Function2 {
    public static final CoreRepositoryProvider INSTANCE = new CoreRepositoryProvider();

    public CoreRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        // The parameters holder is checked but no parameter is read from it.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // Unqualified lookup, matching the unqualified AuthService definition in the core module.
        AuthService authService = (AuthService) scope.get(Reflection.getOrCreateKotlinClass(AuthService.class), null, null);
        Qualifier gsonQualifier = BackendQualifiers.gsonQualifier;
        Gson json = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), gsonQualifier, null);
        Qualifier settingQualifier = BackendQualifiers.settingQualifier;
        // The trailing null and mask 8 fall back to the default for the last constructor parameter.
        return new AuthWebImpl(json, authService, (Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, null), null, 8);
    }
}
