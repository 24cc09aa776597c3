package app.camera.option;

import java.util.Map;

/**
 * An {@link OptionMap} built from the given map of values.
 */
public class MapConfig extends OptionMap {

    /**
     * Wraps the given map of values as an OptionMap.
     */
    public MapConfig(Map<String, Object> optionMap) {
        super(optionMap);
    }
}
