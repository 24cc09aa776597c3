/*
 * Koin singleton lambda that builds a CloudMessageTokenGetter from the ConfigUseCase found in the
 * requesting scope. ServiceModuleDefinition binds it to AaidProvider.
 */
package app.di;

import aaid.CloudMessageTokenGetter;
import kotlin.jvm.internal.Intrinsics;
import app.login3.ConfigUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立 CloudMessageTokenGetter 單例
 */
public final class ServiceCreator extends Lambda implements Function2 {
    public static final ServiceCreator instance = new ServiceCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The entry is a singleton, so this runs once per Koin application. The same getter,
        // holding the ConfigUseCase resolved at that moment, is reused for every later request.
        return new CloudMessageTokenGetter((ConfigUseCase) single.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null));
    }

    public ServiceCreator() {
        super(2);
    }
}
