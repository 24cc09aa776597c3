/*
 * Kotlin lambda singleton passed to LazyKt.lazy; each invoke returns a new, empty
 * MutableEventLiveData that becomes the phone result stream of one view model.
 */
package verify;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.MutableEventLiveData;

public final class PhoneResultSourceFactory extends Lambda<Object> implements Function0<Object> {
    public static final PhoneResultSourceFactory INSTANCE = new PhoneResultSourceFactory();

    @Override
    public Object invoke() {
        return new MutableEventLiveData<>();
    }

    public PhoneResultSourceFactory() {
        super(0);
    }
}
