/*
 * Wraps the ConfigUseCase binding in a new AlmeViaSetting each time it is invoked. ConfigUseCase
 * is a root-scope singleton from MemberProfileModuleSetup, so every AlmeViaSetting built here
 * shares one ConfigUseCase.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.login3.ConfigUseCase;

import app.login3.AlmeViaSetting;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Returns a AlmeViaSetting, which MemberProfileModuleSetup registers under Setting.class with
 * settingQualifier.
 */
public final class LoginRepositoryDefinition extends Lambda implements Function2 {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup has no qualifier, which matches the unqualified key under which
        // MemberProfileModuleSetup declares ConfigUseCase. If that module is not loaded, the
        // lookup throws.
        return new AlmeViaSetting((ConfigUseCase) scope.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null));
    }
}
