/*
 * Koin definition that produces the ConfigUseCase by calling ConfigUseCase.Companion.getInstance
 * with the scope's Android context. MemberProfileModuleSetup registers it as a root-scope
 * singleton, so Koin calls it once and reuses the result.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;

import app.login3.ConfigUseCase;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AlmeViaDefinition extends Lambda implements Function2 {
    public static final AlmeViaDefinition INSTANCE = new AlmeViaDefinition();

    public AlmeViaDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // androidContext fails unless an Android context was given to Koin when it started.
        return ConfigUseCase.Companion.getInstance(ModuleExtKt.androidContext(scope));
    }
}
