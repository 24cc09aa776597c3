/*
 * Shared flag accessor with three preset instances: as a supplier it returns the current value
 * from the FlagValues supplier, and as a handler it calls notifyEvent on the given object. The
 * static configLoaded flag is set by ConfigFetcher after a non-restricted config load.
 */
package config;

import flagvalue.FlagValue;
import flagvalue.FlagValues;

import handler.Notifiable;
import handler.ObjectHandler;

import supplier.FlagRegistry;
import supplier.FlagSource;
import supplier.ValueSupplier;

public class DefaultAccessor implements ValueSupplier, ObjectHandler {

    public static final DefaultAccessor PRIMARY = new DefaultAccessor();
    public static final DefaultAccessor SECONDARY = new DefaultAccessor();
    public static final DefaultAccessor TERTIARY = new DefaultAccessor();
    public static boolean configLoaded;

    public DefaultAccessor() {
    }

    @Override
    public Object supply() {
        FlagSource source = FlagRegistry.instance;
        return ((FlagValue) FlagValues.INSTANCE.supplier.get()).value();
    }

    public DefaultAccessor(int value, float first, float second) {
    }

    @Override
    public void handle(Object object) {
        ((Notifiable) object).notifyEvent();
    }
}
