package app.login.idle

/** Whether the login library is between flows (false while a login runs), for UI tests that wait on it. */
class LoginIdlingResource {
    @Volatile
    var isIdleNow: Boolean = true
}
