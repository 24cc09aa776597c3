/*
 * Koin factory that builds the BackendSettingSharedPreference singleton around an app-private
 * SharedPreferences file, reached through the Android context registered with Koin.
 */
package app.backend.setup;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;

import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BackendSettingPreferenceFactory extends Lambda implements Function2 {

    public static final BackendSettingPreferenceFactory INSTANCE = new BackendSettingPreferenceFactory();

    public BackendSettingPreferenceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidContext throws if Koin was started without an Android context, and the file name
        // is fixed, so every instance reads and writes the same stored settings.
        SharedPreferences sharedPreferences = ModuleExtKt.androidContext(scope)
                .getSharedPreferences(
                        "backend_setting_sp",
                        Context.MODE_PRIVATE
                );
        // Throws a null-pointer error instead of passing null into the wrapper.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "androidContext().getShar…ODE_PRIVATE\n            )");
        return new BackendSettingSharedPreference(sharedPreferences);
    }
}
