/*
 * Calls the presenter's fbLogin only when the login activity and presenter are non-null.
 */
package login

private suspend fun LoginFragment.OnLoginClickContinuation() {
    loginActivity?.presenter?.fbLogin()
}
