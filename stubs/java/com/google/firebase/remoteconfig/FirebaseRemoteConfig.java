package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the real SDK fetches
 * from Google's servers for the app's Firebase project, which can't be had here. Like the SDK it
 * keeps the in-app defaults, the values published on the console (here: {@link #publish}) and the
 * active values; fetchAndActivate copies the published values into the active ones, and fails
 * while the console can't be reached ({@link #setServerReachable}). The getters read the active
 * value, else the default, else the SDK's static default (0, "", false, 0.0).
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();
    private static boolean serverReachable = true;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The console: sets (or with null removes) the value the next fetch gets for the key. */
    public static synchronized void publish(String key, Object value) {
        if (value == null) {
            published.remove(key);
        } else {
            published.put(key, String.valueOf(value));
        }
    }

    /** Whether a fetch reaches the console; false makes it fail as without a network. */
    public static synchronized void setServerReachable(boolean reachable) {
        serverReachable = reachable;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** True when the fetched values differ from the active ones and were activated. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (FirebaseRemoteConfig.class) {
            if (!serverReachable) {
                return Tasks.forException(new IOException("Remote Config server not reachable"));
            }
            synchronized (this) {
                boolean changed = !active.equals(published);
                active.clear();
                active.putAll(published);
                return Tasks.forResult(changed);
            }
        }
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public long getLong(String key) {
        String value = value(key);
        return value == null ? 0L : Long.parseLong(value.trim());
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(value(key));
    }

    public double getDouble(String key) {
        String value = value(key);
        return value == null ? 0.0 : Double.parseDouble(value.trim());
    }
}
