/*
 * Koin definition that opens this app's private SharedPreferences file and wraps it in a
 * PreferenceStore. DatabaseModule registers it as a singleton.
 */
package app.di2;

import android.content.SharedPreferences;

import app.preference.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PreferencesDefinition extends Lambda implements Function2 {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The file name is PreferenceStore's simple class name, so renaming that class switches to
        // a different, empty file. Mode 0 is Context.MODE_PRIVATE, which keeps the file readable
        // only by this app.
        SharedPreferences sharedPreferences = ModuleExtKt.androidContext(scope).getSharedPreferences(PreferenceStore.class.getSimpleName(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "androidContext().getShar\u2026ODE_PRIVATE\n            )");
        return new PreferenceStore(sharedPreferences);
    }
}
