/*
 * Declares a source of a capture configuration plus an integer id. The nested provider builds one
 * empty configuration in its constructor and returns that same instance on every call.
 */
package app.camera.option;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * An interface that provides access to {@link CaptureConfig}.
 */
public interface ConfigProvider {
    CaptureConfig getConfig();

    int getId();

    final class EmptyConfigProvider implements ConfigProvider {
        public final CaptureConfig config;

        public EmptyConfigProvider() {
            HashSet surfaces = new HashSet<>();
            MutableOptionsBundle options = MutableOptionsBundle.create();
            ArrayList<CaptureCallback> callbacks = new ArrayList<>();
            ArrayMap<String, Object> tags = new ArrayMap<>();
            OptionMap tagBundle = new MapConfig(tags);
            Object defaultOption = CaptureConfig.DEFAULT_OPTION;
            ArrayList surfaceList = new ArrayList<>(surfaces);
            ImmutableOptionsBundle immutableOptions = ImmutableOptionsBundle.from(options);
            OptionMap emptyTags = OptionMap.EMPTY;
            // Copy the tags into a fresh map
            ArrayMap<String, Object> tagCopy = new ArrayMap<>();
            // The tag map is rebuilt key by key into a new map; with the empty source map the loop
            // adds nothing.
            for (String key : tagBundle.listKeys()) {
                tagCopy.put(key, tagBundle.getValue(key));
            }
            OptionMap copiedTags = new OptionMap(tagCopy);
            // The surface list and the options are copies of empty builders, so the stored config
            // carries no surfaces, options, callbacks or tags.
            this.config = new CaptureConfig(surfaceList, immutableOptions, -1, callbacks, false, copiedTags);
        }

        @Override
        public CaptureConfig getConfig() {
            return config;
        }

        @Override
        public int getId() {
            // Returns 0 for every instance.
            return 0;
        }
    }

}
