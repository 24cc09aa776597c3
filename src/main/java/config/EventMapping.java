/*
 * Holds event mappings parsed from a rules JSON object, each pairing an event key with a
 * comma-separated key list and a value, in one static copy-on-write set shared by all callers.
 * parseMappings adds entries, and ConfigFetcher clears the set before reparsing. Accessors return
 * null when CrashGuard flags the class or instance as crashing, or after passing a caught
 * exception to it.
 */
package config;

import crashguard.CrashGuard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import marker.ConstructorMarker;

import org.json.JSONObject;

import text.StringExtensions;

public final class EventMapping {
    public static final EventMapping INSTANCE = null;
    /**
     * equals is not overridden, so the set compares entries by identity and keeps two entries with
     * the same contents.
     */
    public static final Set<EventMapping> mappingRegistry = new CopyOnWriteArraySet<>();
    public final String key;
    public final String value;
    public final List<String> keys;

    public EventMapping(String key, List<String> keys, String value, ConstructorMarker marker) {
        this.key = key;
        this.value = value;
        this.keys = keys;
    }

    public static final Set<EventMapping> getRegistry() {
        if (CrashGuard.isCrashing(EventMapping.class)) {
            return null;
        }
        try {
            return mappingRegistry;
        } catch (Throwable e) {
            CrashGuard.handle(e, EventMapping.class);

            return null;
        }
    }

    public static final void parseMappings(JSONObject obj) {
        Iterator<String> keys = obj.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject eventObj = obj.optJSONObject(key);
            if (eventObj != null) {
                // optString returns a default instead of throwing, so a missing "v" is still
                // stored and the length check drops entries whose "k" is absent or empty.
                String k = eventObj.optString("k");
                String v = eventObj.optString("v");
                if (!(k.length() == 0)) {
                    Set<EventMapping> registry = getRegistry();
                    // Splits "k" on commas, so "a,b" becomes [a, b].
                    List keyList = StringExtensions.split(k, new String[]{","}, false, 0, 6);
                    registry.add(new EventMapping(key, keyList, v, null));
                }
            }
        }

    }

    public final String getKey() {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            return key;
        } catch (Throwable e) {
            CrashGuard.handle(e, this);

            return null;
        }
    }

    public final List<String> getKeys() {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            // Returns a copy, so callers changing the list cannot alter the stored keys.
            return new ArrayList<>(this.keys);
        } catch (Throwable e) {
            CrashGuard.handle(e, this);

            return null;
        }
    }
}
