package app.camera.option;

import java.util.Set;

/**
 * An interface for retrieving {@link Config} options.
 * <p>
 * {@link Config} provides key-value pairs to be used by its components to configure
 * themselves. The {@link Priority} is used to resolve the conflicts if one Option has more than
 * one value in one config. The higher priority value will be selected as the final value in
 * Config, see {@link #retrieveOption(Option)}.
 */
public interface Config {

    /**
     * A Key for a specific configuration option.
     */
    abstract class Option<T> {

        public abstract String getKey();

        public abstract Object getValue();

        public abstract Class<T> getValueClass();
    }

    /**
     * Defines the possible priorities of the given option.
     */
    enum Priority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL;
    }

    /**
     * Callback for iterating through options.
     */
    interface OptionConsumer {
    }

    Priority getOptionPriority(Option<?> option);

    void findOptions(String prefix, OptionConsumer optionConsumer);

    <ValueT> ValueT retrieveOption(Option<ValueT> option);

    /**
     * Retrieves the option objects maintained by this Config.
     */
    Set<Option<?>> listOptions();

    <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> option, Priority priority);

    Set<Priority> getPriorities(Option<?> option);

    /**
     * Retrieves the value of an option, or {@code valueIfMissing} if it cannot be retrieved.
     */
    <ValueT> ValueT retrieveOptionOrDefault(Option<ValueT> option, ValueT valueIfMissing);

    boolean containsOption(Option<?> option);

    /**
     * Either argument may be null. With both null, the shared EMPTY bundle is returned.
     */
    static Config merge(Config config1, Config config2) {
        if (config1 == null && config2 == null) {
            return ImmutableOptionsBundle.EMPTY;
        }

        MutableOptionsBundle config =
                config2 != null ? MutableOptionsBundle.copyOf(config2) :
                        MutableOptionsBundle.create();
        if (config1 != null) {
            // config1's values have priority run over conifg2's values.
            for (Option option : config1.listOptions()) {
                Priority priority = config1.getOptionPriority(option);
                config.insertOption(option, priority, config1.retrieveOption(option));
            }
        }
        // The result is a copy, so the mutable working bundle never escapes.
        return ImmutableOptionsBundle.from(config);
    }

}
