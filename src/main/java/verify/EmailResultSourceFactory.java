/*
 * Kotlin lambda singleton passed to LazyKt.lazy; each invoke returns a new, empty
 * MutableEventLiveData that becomes the email result stream of one view model.
 */
package verify;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.MutableEventLiveData;

public final class EmailResultSourceFactory extends Lambda<Object> implements Function0<Object> {
    public static final EmailResultSourceFactory INSTANCE = new EmailResultSourceFactory();

    @Override
    public Object invoke() {
        return new MutableEventLiveData<>();
    }

    public EmailResultSourceFactory() {
        super(0);
    }
}
