package host

/** An activity with a loading overlay that its pages turn on and off. */
interface LoadingHandler {
    fun setLoading(loading: Boolean)
}
