/*
 * Factory that builds a VersionPublisher from all VersionEntry values in the container's set and a
 * process-wide VersionRegistry, which is created on first use.
 */
package keyfactory;

import components.Container;
import components.Factory;

import java.util.Set;

import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

public final class VersionPublisherFactory implements Factory {

    public static final VersionPublisherFactory INSTANCE = new VersionPublisherFactory();

    @Override
    public Object create(Container container) {
        Set set = container.setOf(VersionEntry.class);
        // Shared registry, created lazily with double-checked locking
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionPublisher(
            set,
            registry
        );
    }

    /**
     * Hashes the long into an int, adds offset and scales by multiplier, wrapping on overflow; for
     * example, value 5, offset 3 and multiplier 31 give (5 + 3) * 31 = 248.
     */
    public static int combineHash(long value, int offset, int multiplier) {
        return (Long.hashCode(value) + offset) * multiplier;
    }
}
