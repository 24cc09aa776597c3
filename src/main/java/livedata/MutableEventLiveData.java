package livedata;

/**
 * The writable {@link EventLiveData} a ViewModel keeps to itself. Written in Java so that Kotlin
 * callers see a settable {@code value} (Kotlin makes a property of a Java getter/setter pair only).
 */
public class MutableEventLiveData<T> extends EventLiveData<T> {
    public MutableEventLiveData() {
        super();
    }

    public MutableEventLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
