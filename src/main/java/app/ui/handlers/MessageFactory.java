package app.ui.handlers;

import bm.a_2;
import cm.j_2;
import livedata.MutableEventLiveData;

/**
 * Shared singleton. Each b() call returns a new MutableEventLiveData that starts with null.
 */
public final class MessageFactory extends j_2 implements a_2 {
    public static final MessageFactory INSTANCE = new MessageFactory();

    @Override
    public Object b() {
        return new MutableEventLiveData<>(null);
    }

    public MessageFactory() {
        super(0);
    }
}
