package app.ui.handlers;

import bm.a_2;
import cm.j_2;
import livedata.MutableEventLiveData;

/**
 * Shared singleton. Each b() call returns a new MutableEventLiveData that starts with null.
 */
public final class StatusFactory extends j_2 implements a_2 {
    public static final StatusFactory INSTANCE = new StatusFactory();

    @Override
    public Object b() {
        return new MutableEventLiveData<>(null);
    }

    public StatusFactory() {
        super(0);
    }
}
