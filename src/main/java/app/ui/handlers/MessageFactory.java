package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import livedata.MutableEventLiveData;

/**
 * Shared singleton. Each invoke() call returns a new MutableEventLiveData that starts with null.
 */
public final class MessageFactory extends Lambda implements Function0 {
    public static final MessageFactory INSTANCE = new MessageFactory();

    @Override
    public Object invoke() {
        return new MutableEventLiveData<>(null);
    }

    public MessageFactory() {
        super(0);
    }
}
