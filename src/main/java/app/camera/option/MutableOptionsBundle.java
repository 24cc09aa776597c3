package app.camera.option;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * An class for mutating the backing store for a {@link
 * Config}.
 */
public final class MutableOptionsBundle extends ImmutableOptionsBundle implements MutableConfig {

    public MutableOptionsBundle(TreeMap<Option<?>, Map<Priority, Object>> options) {
        super(options);
    }

    /**
     * Creates a new instance of {@link MutableOptionsBundle} with no current options.
     *
     * @return A new instance with zero options.
     */
    public static MutableOptionsBundle create() {
        // Options are ordered by key string, so two Option objects with equal keys count as the
        // same entry.
        return new MutableOptionsBundle(new TreeMap<>(OptionComparator.ID_COMPARATOR));
    }

    /**
     * Creates a new {@link MutableOptionsBundle} with values copied from {@code config}.
     */
    public static MutableOptionsBundle copyOf(Config config) {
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
        return new MutableOptionsBundle(options);
    }

    /**
     * Inserts the value of an option into the config under the given priority.
     * <p>
     * If the option already holds a different value under its highest priority and both that
     * priority and {@code priority} are <code>ALWAYS_OVERRIDE</code>, or both are
     * <code>REQUIRED</code>, the insertion fails. Otherwise the value is stored for
     * {@code priority}.
     *
     * @param option     Option to be inserted.
     * @param priority   The option priority for use in resolving config conflicts
     * @param value      Stored value in config.
     * @param <ValueT>   Type of the option.
     * @throws IllegalArgumentException if the option already exist with a different value and
     *                                  both priorities are <code>ALWAYS_OVERRIDE</code> or <code>REQUIRED</code>.
     */
    public <ValueT> void insertOption(
            Option<ValueT> option, Priority priority, ValueT value) {
        // Each option holds one value per priority. The value returned for the option is the one
        // under the highest priority.
        Map<Priority, Object> priorityValuePairs = options.get(option);
        if (priorityValuePairs == null) {
            priorityValuePairs = new ArrayMap<>();
            options.put(option, priorityValuePairs);
            priorityValuePairs.put(priority, value);
            return;
        }
        // Priority is declared from highest to lowest, so the smallest constant is the highest
        // priority in force.
        Priority highestPriority = Collections.min(priorityValuePairs.keySet());
        Object highestPriorityValue = priorityValuePairs.get(highestPriority);
        // Equal values never conflict. A differing value only fails when both sides are
        // ALWAYS_OVERRIDE or both are REQUIRED. Any other mix is stored alongside.
        if (!Objects.equals(highestPriorityValue, value)) {
            if (highestPriority == Priority.ALWAYS_OVERRIDE && priority == Priority.ALWAYS_OVERRIDE
            || highestPriority == Priority.REQUIRED && priority == Priority.REQUIRED) {
                throw new IllegalArgumentException("Option values conflicts: " + option.getKey()
                        + ", existing value (" + highestPriority + ")=" + priorityValuePairs.get(
                        highestPriority) + ", conflicting (" + priority + ")=" + value);
            }
        }
        // Replaces any value already stored under the same priority.
        priorityValuePairs.put(priority, value);
    }
}
