package app.login.provider

/** Uploads the device's push token for the signed-in member (after each login). */
fun interface AddMemberTokenProvider {
    suspend fun sendRequest()
}
