package app.di2;

import app.invoice.UserPreferences;
import app.login3.ConfigUseCase;
<<<<<<< HEAD
import app.preference.PreferenceStore;
import bm.p;
=======
import storage.PreferenceStore;
import kotlin.jvm.functions.Function2;
>>>>>>> g02
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AccountFactoryDefinition extends Lambda implements Function2 {
    public static final AccountFactoryDefinition INSTANCE = new AccountFactoryDefinition();

    public AccountFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Named for accounts, but builds UserPreferences. The context passed is the same one the
        // service definitions read server URLs from.
        return new UserPreferences((ConfigUseCase)scope.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null), (PreferenceStore)scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null), ModuleExtKt.androidContext(scope));
    }
}
