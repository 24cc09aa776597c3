/*
 * Koin factory body that returns a new CommonDataProvider combining the ConfigUseCase and
 * CommonWeb resolved from the scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.common.api.CommonWeb;
import app.login3.ConfigUseCase;
import data.provider.CommonDataProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CommonDataProviderFactory extends Lambda implements Function2 {
    public static final CommonDataProviderFactory INSTANCE = new CommonDataProviderFactory();

    public CommonDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both lookups are unqualified and run left to right, so a missing ConfigUseCase
        // definition throws before CommonWeb is resolved. No coroutine dispatcher is passed to
        // this provider.
        return new CommonDataProvider((ConfigUseCase) scope.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null), (CommonWeb) scope.get(Reflection.getOrCreateKotlinClass(CommonWeb.class), null, null));
    }
}
