package app.login.provider

/** Sends the device's advertising id for the signed-in member (after each login). */
fun interface AaidDataProvider {
    suspend fun sendRequest()
}
