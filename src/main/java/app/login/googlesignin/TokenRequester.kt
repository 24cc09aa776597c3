package app.login.googlesignin

import androidx.fragment.app.Fragment
import app.activityresult.ActivityResultListener

/** Google id-token provider of the login and registration pages: suspends until One Tap answers. */
interface TokenRequester : ActivityResultListener {
    suspend fun requestToken(fragment: Fragment, filterByAuthorizedAccounts: Boolean): Result<String>
}
