package apitask

/** Told of each task as it starts, so that it can cancel it later. */
interface ResultListener {
    fun onStart(task: Cancelable<*, *>)
}
