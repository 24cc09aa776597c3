package apitask;

/** A started task that can be stopped before its result arrives. */
public interface Cancelable<I, O> {
    void cancel();
}
