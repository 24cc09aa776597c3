/*
 * Runnable singleton that refreshes the event-mapping registry. It loads the app settings and,
 * unless they are marked restricted, queries the settings manager for the application id, clears
 * the registry, parses the returned rules JSON into it and then sets DefaultAccessor.configLoaded.
 * Each stage is wrapped so a Throwable goes to CrashGuard instead of escaping run, and a
 * CrashGuard crashing check can skip the work.
 */
package config;

import crashguard.CrashGuard;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.SdkSettings;

import settings.AppSettings;
import settings.FetchedSettings;
import settings.SettingsManager;

public final class ConfigFetcher implements Runnable {
    public static final ConfigFetcher INSTANCE = new ConfigFetcher();

    @Override
    public final void run() {
        DefaultAccessor accessor = DefaultAccessor.PRIMARY;
        // The outer guard is keyed on the DefaultAccessor class and the inner one on the PRIMARY
        // instance, so each can disable its own part separately.
        if (!CrashGuard.isCrashing(DefaultAccessor.class)) {
            try {
                SdkSettings sdk = SdkSettings.INSTANCE;
                AppSettings appSettings = AppSettings.load(SdkSettings.applicationContext());
                // Only load the mappings when the settings are not restricted
                if (!(appSettings != null && appSettings.restricted)) {
                    DefaultAccessor accessor2 = DefaultAccessor.PRIMARY;
                    if (!CrashGuard.isCrashing(accessor2)) {
                        try {
                            SettingsManager checker = SettingsManager.INSTANCE;
                            FetchedSettings response = SettingsManager.query(SdkSettings.applicationId(), false);
                            if (response != null) {
                                String rulesJson = response.rulesJson;
                                if (rulesJson != null) {
                                    EventMapping mapping = EventMapping.INSTANCE;

                                    try {
                                        // Clearing comes first, so a malformed rules string leaves
                                        // the registry empty rather than holding earlier mappings.
                                        EventMapping.getRegistry().clear();
                                        JSONObject object = new JSONObject(rulesJson);
                                        EventMapping.parseMappings(object);
                                    } catch (JSONException e) {
                                        // Malformed mappings are ignored
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(e, accessor2);
                        }
                    }

                    // Set even when the query returned nothing or failed inside the inner guard,
                    // as long as the settings were not restricted.
                    DefaultAccessor.configLoaded = true;
                }
            } catch (Throwable e) {
                CrashGuard.handle(e, DefaultAccessor.class);
            }

        }
    }
}
