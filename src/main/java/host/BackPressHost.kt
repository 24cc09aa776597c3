package host

/** The activity of a bind flow: holds the shown page's [BackPressHandler] and whether back is allowed. */
interface BackPressHost {
    fun currentBackPressHandler(): BackPressHandler?

    fun updateBackPressHandler(handler: BackPressHandler?)

    fun updateCanBackPressed(boolean: Boolean)
}
