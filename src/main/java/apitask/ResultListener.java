package apitask;

/** Told of each task started for it (so it can keep or cancel it). */
public interface ResultListener {
    void registerTask(Cancelable<?, ?> task);
}
