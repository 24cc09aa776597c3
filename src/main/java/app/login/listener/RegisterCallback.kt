package app.login.listener

/** Told when a login turned out to register a new member (Facebook sign-up). */
fun interface RegisterCallback {
    fun onRegistered()
}
