package app.login3;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialog3.LoginMethod;

/**
 * The login library's preferences (file "almeVia_sharedPreference"): the login method now and
 * last used, the saved account and password, guest mode, names and tokens. One instance per
 * process, from getInstance.
 */
public final class ConfigUseCase {
    public static final Companion Companion = new Companion();
    private static ConfigUseCase instance;

    private final SharedPreferences preferences;

    public ConfigUseCase(Context context) {
        this.preferences = context.getSharedPreferences("almeVia_sharedPreference", Context.MODE_PRIVATE);
    }

    public static ConfigUseCase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    public final void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final void setGuestMode(boolean isGuestLogin) {
        put("isGuestLogin", isGuestLogin);
    }

    public final void saveAccount(String account) {
        putString("almeVia_account", account);
    }

    public final String loadAccount() {
        return preferences.getString("almeVia_account", "");
    }

    public final void savePassword(String password) {
        putString("almeVia_password", password);
    }

    public final String loadPassword() {
        return preferences.getString("almeVia_password", "");
    }

    /** Whether the password is kept after a successful login (the "remember password" box). */
    public final boolean getSavePasswordWhenLoginSuccess() {
        return preferences.getBoolean("almeVia_isNeedRememberPasswordKey", true);
    }

    public final void setSavePasswordWhenLoginSuccess(boolean save) {
        put("almeVia_isNeedRememberPasswordKey", save);
    }

    /** The method of the current login; DEFAULT or LOGOUT when no one is logged in. */
    public final void setLoginMethod(LoginMethod method) {
        preferences.edit().putInt("almeVia_nowLoginType", method.code).apply();
    }

    /** The method of the last successful login, which the auto-login repeats. */
    public final void setLastLoginMethod(LoginMethod method) {
        preferences.edit().putInt("almeVia_latestLoginType", method.code).apply();
    }

    public final void setDisplayName(String name) {
        putString("almeVia_displayName", name);
    }

    public final void setSocialName(String name) {
        putString("almeVia_socialName", name);
    }

    public final void saveUid(String uid) {
        putString("almeVia_uid", uid);
    }

    public static final class Companion {
        public final synchronized ConfigUseCase getInstance(Context context) {
            if (instance == null) {
                instance = new ConfigUseCase(context.getApplicationContext());
            }
            return instance;
        }
    }
}
