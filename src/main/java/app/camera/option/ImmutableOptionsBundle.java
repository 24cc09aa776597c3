/*
 * Holds configuration options in a map sorted by option key, each option mapped to the values it
 * carries under one or more priorities. Reads resolve an option to the value of its smallest
 * Priority constant, and in enum order ALWAYS_OVERRIDE comes before REQUIRED before OPTIONAL. The
 * sorted order lets prefix lookups start at the first key not below the prefix and stop at the
 * first key that no longer matches. Copies made by from keep every priority of every option, not
 * just the winning one.
 */
package app.camera.option;

import android.util.ArrayMap;

import interop.InteropConfig;
import interop.OptionCopier;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * An immutable {@link Config} that can be used globally.
 */
public class ImmutableOptionsBundle implements Config {
    /**
     * A sorted map of options to values.
     */
    public final TreeMap<Option<?>, Map<Priority, Object>> options;

    /**
     * Shared empty bundle, ordered by the same key comparator as the other bundles built here.
     */
    public static final ImmutableOptionsBundle EMPTY =
            new ImmutableOptionsBundle(new TreeMap<>(OptionComparator.ID_COMPARATOR));

    @Override
    public void findOptions(String prefix, OptionConsumer optionConsumer) {
        // A probe option whose key is the prefix lets tailMap begin at the first key sorting at or
        // after the prefix.
        ConfigOption searchStart = new ConfigOption<>(prefix, Void.class, null);
        for (Map.Entry entry : options.tailMap(searchStart).entrySet()) {
            // Keys sharing a prefix are contiguous in sorted order, so the first mismatch ends the
            // scan; e.g. prefix "a.b" visits "a.b.c" and stops at "a.c".
            if (!((Option) entry.getKey()).getKey().startsWith(prefix)) {
                break;
            }
            Option key = (Option) entry.getKey();
            // The consumer must be an OptionCopier; each match goes into its builder's mutable
            // config with the priority and value read from the copier's source config, not from
            // this bundle.
            OptionCopier copier = (OptionCopier) optionConsumer;
            InteropConfig.Builder builder = copier.builder;
            Config source = copier.source;
            builder.mutableConfig.insertOption(key, source.getOptionPriority(key), source.retrieveOption(key));
        }
    }

    public ImmutableOptionsBundle(
            TreeMap<Option<?>, Map<Priority, Object>> options) {
        this.options = options;
    }

    /**
     * Creates a new {@link ImmutableOptionsBundle} with values copied from {@code config}.
     *
     * <p>If {@code config} is already an {@link ImmutableOptionsBundle} then the {@code config}
     * instance is returned unmodified.
     */
    public static ImmutableOptionsBundle from(Config config) {
        // If this is already an ImmutableOptionsBundle then no need to copy it
        if (ImmutableOptionsBundle.class.equals(config.getClass())) {
            return (ImmutableOptionsBundle) config;
        }

        TreeMap<Option<?>, Map<Priority, Object>> options =
                new TreeMap<>(OptionComparator.ID_COMPARATOR);
        for (Option<?> option : config.listOptions()) {
            Set<Priority> priorities = config.getPriorities(option);
            Map<Priority, Object> optionMap = new ArrayMap<>();
            for (Priority priority : priorities) {
                optionMap.put(priority, config.retrieveOptionWithPriority(option, priority));
            }
            options.put(option, optionMap);
        }
        return new ImmutableOptionsBundle(options);
    }

    @Override
    public Priority getOptionPriority(Option<?> opt) {
        Map<Priority, Object> priorityValuePair = options.get(opt);
        if (priorityValuePair == null) {
            throw new IllegalArgumentException("Option does not exist: " + opt);
        }
        // Collections.min uses enum order; e.g. stored priorities {OPTIONAL, REQUIRED} resolve to
        // REQUIRED.
        return Collections.min(priorityValuePair.keySet());
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> opt) {
        Map<Priority, Object> priorityValuePair = options.get(opt);
        if (priorityValuePair == null) {
            throw new IllegalArgumentException("Option does not exist: " + opt);
        }
        Priority priority = Collections.min(priorityValuePair.keySet());
        return (ValueT) priorityValuePair.get(priority);
    }

    @Override
    public Set<Option<?>> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(
            Option<ValueT> opt, Priority priority) {
        Map<Priority, Object> priorityValuePairs = options.get(opt);
        if (priorityValuePairs == null) {
            throw new IllegalArgumentException("Option does not exist: " + opt);
        }
        if (!priorityValuePairs.containsKey(priority)) {
            throw new IllegalArgumentException(
                    "Option does not exist: " + opt + " with priority=" + priority);
        }
        return (ValueT) priorityValuePairs.get(priority);
    }

    @Override
    public Set<Priority> getPriorities(Option<?> opt) {
        Map<Priority, Object> priorityValuePair = options.get(opt);
        if (priorityValuePair == null) {
            // Unlike the retrieve methods, a missing option yields an empty set rather than an
            // exception.
            return Collections.emptySet();
        }
        return Collections.unmodifiableSet(priorityValuePair.keySet());
    }

    @Override
    public <ValueT> ValueT retrieveOptionOrDefault(Option<ValueT> opt,
            ValueT valueIfMissing) {
        // Depends on retrieveOption throwing IllegalArgumentException for a missing option; a
        // stored null value is returned as null, not replaced by the default.
        try {
            return retrieveOption(opt);
        } catch (IllegalArgumentException e) {
            return valueIfMissing;
        }
    }

    @Override
    public boolean containsOption(Option<?> opt) {
        return options.containsKey(opt);
    }
}
