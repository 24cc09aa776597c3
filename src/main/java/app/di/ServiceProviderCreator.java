/*
 * Koin singleton lambda that builds an AaidSaver from the Android application context and the
 * scope's ConfigUseCase. ServiceModuleDefinition binds it to AaidTask.
 */
package app.di;

import aaid.AaidSaver;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import app.login3.ConfigUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立 AaidSaver 單例
 */
public final class ServiceProviderCreator extends Lambda implements Function2 {
    public static final ServiceProviderCreator instance = new ServiceProviderCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope single = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext works only if Koin was started with an Android context supplied;
        // otherwise creating this singleton throws. ConfigUseCase must also be resolvable without
        // a qualifier.
        return new AaidSaver(ModuleExtKt.androidContext(single), (ConfigUseCase) single.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null));
    }

    public ServiceProviderCreator() {
        super(2);
    }
}
