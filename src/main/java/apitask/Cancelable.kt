package apitask

/** A started task that can be stopped before it reports. */
interface Cancelable<I, O> {
    fun cancel()
}
