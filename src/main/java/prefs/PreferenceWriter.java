/*
 * Stores one string preference under name through a single editor and saves it with apply.
 */
package prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceWriter {
    public static void putString(SharedPreferences prefs, String key, String name, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // key only names the value in the null-check failure; it is not the preference key.
        Intrinsics.checkNotNullExpressionValue(editor, key);
        editor.putString(name, value);
        editor.apply();
    }
}
