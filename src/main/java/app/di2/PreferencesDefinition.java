package app.di2;

import android.content.SharedPreferences;

import app.preference.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

/**
 * Builds the PreferenceStore over the app's private SharedPreferences file.
 */
public final class PreferencesDefinition extends cm.j_2 implements bm.p {
    public static final PreferencesDefinition INSTANCE = new PreferencesDefinition();

    public PreferencesDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The file name is the simple class name, so renaming PreferenceStore switches to a
        // different, empty file.
        SharedPreferences sharedPreferences = oa_2.d(scope).getSharedPreferences(PreferenceStore.class.getSimpleName(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "androidContext().getShar\u2026ODE_PRIVATE\n            )");
        return new PreferenceStore(sharedPreferences);
    }
}
