package app.login.provider

import android.app.Activity
import app.auth2.LoginCallback
import app.auth2.SessionHolder
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import com.facebook.login.LoginManager

/**
 * The Facebook SDK's sign-in as the presenter runs it ([LoginDataSource]): LoginManager's sheet on
 * [activity], reporting to the CallbackManager of a [SessionHolder] through [LoginCallback]: success
 * (the SDK then holds the access token the backend login sends), or the cancel or failure it maps.
 */
class FacebookLoginDataSource(private val activity: Activity) : LoginDataSource {
    private val sessionHolder = SessionHolder()

    override fun login(onSuccess: (Any?) -> Unit, onError: (Any?, LoginErrorCode, LoginApiAction) -> Unit) {
        LoginManager.getInstance().registerCallback(sessionHolder.sessionStore,
            LoginCallback({ onSuccess(null) }) { _, type, action -> onError(null, type.errorCategory, action) })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }
}
