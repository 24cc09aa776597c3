package app.preference;

import android.content.SharedPreferences;

/**
 * The app's own preferences (member account, barcode, styles, lottery periods), over the
 * SharedPreferences file "PreferenceStore".
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void putAccountId(String accountId) {
        preferences.edit().putString("account_id", accountId).apply();
    }

    public final void putAccountName(String accountName) {
        preferences.edit().putString("nickname", accountName).apply();
    }

    public final void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
