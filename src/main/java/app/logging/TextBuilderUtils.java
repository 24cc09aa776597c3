/*
 * Small string-building helpers plus a fixed source of coroutine main-dispatcher factories. The
 * concat helpers return the builder unfinished so callers such as MutableApiLog.toString can keep
 * appending, while appendAndBuild finishes one.
 */
package app.logging;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class TextBuilderUtils {

    /**
     * The list is appended through its own toString, so an empty list adds [] and a null one adds
     * null.
     */
    public static String appendAndBuild(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder concatWithNumber(String first, Long number, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        // The Long goes through append(Object), so a null prints as null instead of failing to
        // unbox.
        builder.append(number);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    // Fixed provider list used in place of a service lookup.
    public static Iterator dispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable error) {
            // Any failure while creating the factory surfaces as ServiceConfigurationError
            // carrying the original message and cause, the same error type a service lookup
            // raises.
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }
}
