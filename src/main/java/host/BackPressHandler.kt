package host

/**
 * What a page of a bind flow does with the back key while it is shown (the page's give-up dialog):
 * the host asks [shouldHandleBackPress] first and, if so, calls [handleBackPress] instead of going
 * back.
 */
interface BackPressHandler {
    fun shouldHandleBackPress(): Boolean

    fun handleBackPress()
}
