package app.di.core2;

import app.auth.AuthService;
import app.auth.AuthWebImpl;

import app.backend.setup.BackendQualifiers;

import com.privovio.backend2.base.model.setting.Setting;

import hk.i_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for the AuthApi singleton, which it builds as an AuthWebImpl.
 */
public final class CoreRepositoryProvider extends Lambda implements Function2 {
    public static final CoreRepositoryProvider INSTANCE = new CoreRepositoryProvider();

    public CoreRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 definitionParameters = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        // AuthService is looked up without a qualifier. The json and Setting lookups must each use
        // the backend qualifier their bindings were declared with.
        AuthService authService = (AuthService) scope.a(Reflection.getOrCreateKotlinClass(AuthService.class), null, null);
        dq.b_2 gsonQualifier = BackendQualifiers.gsonQualifier;
        i_2 json = (i_2) scope.a(Reflection.getOrCreateKotlinClass(i_2.class), gsonQualifier, null);
        dq.b_2 settingQualifier = BackendQualifiers.settingQualifier;
        // The trailing null and mask 8 fall back to the default for the last constructor parameter.
        return new AuthWebImpl(json, authService, (Setting) scope.a(Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, null), null, 8);
    }
}
