package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import livedata.MutableEventLiveData;

/**
 * Shared singleton. Each invoke() call returns a new MutableEventLiveData that starts with null.
 */
public final class StatusFactory extends Lambda implements Function0 {
    public static final StatusFactory INSTANCE = new StatusFactory();

    @Override
    public Object invoke() {
        return new MutableEventLiveData<>(null);
    }

    public StatusFactory() {
        super(0);
    }
}
