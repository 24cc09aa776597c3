/*
 * Runs the app's sign-in flows (email, cellphone, guest, Facebook and Google) and the completion
 * path they share. Each of the five entry points runs inside singleLoginFlow and calls a
 * LoginManager method. On success the LoginResponse goes to loginSuccessAction, then
 * sendAllRequest, then onLoginComplete; on failure the error goes to viewCallback and
 * dialogCallback. The loginInProgress flag, checked under loginMutex, drops any flow started while
 * another is active. onLoginComplete stores display names and clears the flag. It then gives a
 * LoginResult to resultListener, or, without one, finishes the host activity with resultIntent.
 */
package app.login

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsEvent
import app.parameters.ParameterHolder
import app.analytics.event.LoginEvent
import app.analytics.event.LoginFailEvent
import app.analytics.event.LoginSuccessEvent
import app.analytics.event.RegisterSuccessEvent
import app.auth.error.GoogleSignInException
import app.auth.param.FromSource
import app.auth.param.GuidEntry
import app.auth.param.MemberIdEntry
import app.auth2.AuthManager
import app.auth2.LoginManager
import app.auth2.LoginSessionStore
import com.facebook.Profile
import login.cache.LoginInfo
import app.login.idle.LoginIdlingResource
import app.api.ApiActionHandler
import app.login.listener.DialogCallback
import app.login.listener.RegisterCallback
import app.login.listener.ResultListener
import app.login.page.LoginEntryPage
import app.login.page.LoginOptionsPage
import app.login.provider.AaidDataProvider
import app.login.provider.AddMemberTokenProvider
import app.login.provider.AuthProvider
import app.login.provider.AutoLoginProvider
import app.login.provider.LoginDataSource
import app.login.provider.LoginProvider
import app.login.provider.MemberProfileProvider
import exception.LoginException2
import app.login.result.LoginResult
import app.login3.ConfigUseCase
import app.login3.MemberProfileCache
import app.model2.LoginResponse
import app.dialog3.LoginErrorCode
import app.dialog3.LoginApiAction as LoginErrorSource
import app.dialog3.toErrorType
import app.login3.facebookName
import app.login3.googleAccountName
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.dialog3.RichPowerProduct
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.almevia.module.cache.LoginCacheDatabase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Holds the UI targets (viewCallback, dialogCallback), the providers that back LoginManager and
 * AuthManager, and backendSetting. backendSetting's identityToken supplies the member id, guid and
 * new-user flag read after login.
 */
class LoginModule(
    private val hostContext: Context?,
    var viewCallback: ApiActionHandler? = null,
    internal val aaidDataProvider: AaidDataProvider,
    internal val addMemberTokenProvider: AddMemberTokenProvider,
    loginProvide: LoginProvider,
    autoLoginProvider: AutoLoginProvider,
    private val fbLoginProvider: LoginDataSource,
    memberProfileProvider: MemberProfileProvider,
    authProvider: AuthProvider,
    val backendSetting: Setting,
    val dialogCallback: DialogCallback? = null,
) : KoinComponent {

    /**
     * When set, onLoginComplete gives it the LoginResult and leaves the activity open; when null,
     * the activity is finished instead.
     */
    var resultListener: ResultListener? = null

    /** The page the flows report to (the host, or the page that bound itself): [viewCallback]. */
    var loginView: ApiActionHandler? by this::viewCallback

    lateinit var idleResource: LoginIdlingResource

    /**
     * Set only through setLoginInProgress. singleLoginFlow reads and writes it under loginMutex,
     * but onLoginComplete and migrateAuthTokenAutoLogin clear it without the lock.
     */
    private var loginInProgress: Boolean = false

    /** Whether a login flow runs now (one at a time). */
    val singleLoginActive: Boolean get() = loginInProgress

    /**
     * Performs the network logins for every method; its authListener also receives the result from
     * notifyLoginResult.
     */
    val loginManager = LoginManager(loginProvide, autoLoginProvider)

    /**
     * Supplies the member status, expiry date and product permissions that onLoginComplete puts
     * into LoginResult.
     */
    val authManager = AuthManager(backendSetting, authProvider)

    /**
     * Resolved from Koin on first access, so no MemberProfileCache lookup happens until a login
     * succeeds or a profile is read.
     */
    val loginViewModel: MemberProfileCache by lazy {
        get<MemberProfileCache>()
    }

    /**
     * Passed to viewCallback.finishLogin only when no resultListener is set.
     */
    var resultIntent: Intent = Intent()

    /**
     * Refreshed in the background by sendAllRequest after the blocking requests have finished.
     */
    val sessionStore = LoginSessionStore()

    var registerCallback: RegisterCallback? = null

    var productPermissions: Map<RichPowerProduct, List<Long>> = LinkedHashMap()

    /**
     * Makes the check-and-set of loginInProgress atomic across coroutines; it is not held while a
     * flow's block runs.
     */
    private val loginMutex: Mutex = Mutex()

    val context: Context? get() = hostContext

    /**
     * Null when the context is not an AppCompatActivity, which skips both runOnUiThread in
     * sendAllRequest and finish in onLoginComplete.
     */
    val activity: AppCompatActivity? get() = context as? AppCompatActivity

    /**
     * Email login. With no context the flow exits without showing anything. On success the loading
     * indicator stays up until onLoginComplete hides it.
     */
    suspend fun login(
        account: String,
        password: String,
    ) {
        singleLoginFlow {
            val context = context ?: return@singleLoginFlow
            viewCallback?.showLoading()
            // Resolved before the network call so the failure branch can record the attempt
            // without another lookup.
            val loginInfoDao = LoginCacheDatabase.getInstance(context).getLoginCache()
            val loginResponse = loginManager.emailLogin(
                account,
                password,
                context
            )
            // Guest mode is cleared and the credentials saved before loginSuccessAction, because
            // the later steps read the stored account.
            loginResponse.onSuccess { response ->
                get<ConfigUseCase>().setGuestMode(false)
                saveCredentials(account, password)
                loginSuccessAction(response, LoginMethod.EMAIL)
                dialogCallback?.onLoginSuccess(LoginMethod.EMAIL)
            }
            val error = loginResponse.exceptionOrNull()
            // Failures that are not LoginException2 end the flow silently, with the loading
            // indicator still shown.
            if (error == null || error !is LoginException2) return@singleLoginFlow
            // Remember the failed attempt in the local login cache
            loginInfoDao.insert(LoginInfo(null, account, "", System.currentTimeMillis()))
            viewCallback?.showError(error.code, error.type)
            viewCallback?.hideLoading()
            dialogCallback?.onLoginFail(LoginMethod.EMAIL, error.code, error.type)
        }
    }

    /**
     * Same sequence as login, but through LoginManager.cellphoneLogin and reported as
     * LoginMethod.CELLPHONE.
     */
    suspend fun cellphoneLogin(
        account: String,
        password: String,
    ) {
        singleLoginFlow {
            val context = context ?: return@singleLoginFlow
            viewCallback?.showLoading()
            val loginInfoDao = LoginCacheDatabase.getInstance(context).getLoginCache()
            val loginResponse = loginManager.cellphoneLogin(
                account,
                password,
                context
            )
            loginResponse.onSuccess { response ->
                get<ConfigUseCase>().setGuestMode(false)
                saveCredentials(account, password)
                loginSuccessAction(response, LoginMethod.CELLPHONE)
                dialogCallback?.onLoginSuccess(LoginMethod.CELLPHONE)
            }
            val error = loginResponse.exceptionOrNull()
            if (error == null || error !is LoginException2) return@singleLoginFlow
            // Remember the failed attempt in the local login cache
            loginInfoDao.insert(LoginInfo(null, account, "", System.currentTimeMillis()))
            viewCallback?.showError(error.code, error.type)
            viewCallback?.hideLoading()
            dialogCallback?.onLoginFail(LoginMethod.CELLPHONE, error.code, error.type)
        }
    }

    /**
     * Guest login with a GUID, which migrateAuthTokenAutoLogin gets from Firebase anonymous
     * sign-in. It sets guest mode to true instead of false.
     */
    suspend fun anonymousLogin(
        guid: String,
    ) {
        singleLoginFlow {
            val context = context ?: return@singleLoginFlow
            viewCallback?.showLoading()
            val response = loginManager.anonymousLogin(
                guid,
                context
            )
            response.onSuccess {
                get<ConfigUseCase>().setGuestMode(true)
                // The member id comes from backendSetting, not from the response. For example,
                // "123" gives 123, and a non-numeric value gives 0.
                val memberId = backendSetting.identityToken.memberId.toIntOrNull() ?: 0
                loginSuccessAction(
                    LoginResponse(memberId, false),
                    LoginMethod.GUEST
                )
                dialogCallback?.onLoginSuccess(LoginMethod.GUEST)
            }
            response.onFailure { error ->
                if (error is LoginException2) {
                    // The page always gets ANONYMOUS_REGISTER_FAILED, while dialogCallback gets
                    // the error's own code.
                    viewCallback?.showError(LoginErrorCode.ANONYMOUS_REGISTER_FAILED, error.type)
                    viewCallback?.hideLoading()
                    dialogCallback?.onLoginFail(LoginMethod.GUEST, error.code, error.type)
                } else {
                    viewCallback?.hideLoading()
                }
            }
        }
    }

    /**
     * Two steps. First the Facebook SDK login runs through fbLoginProvider's callbacks, then
     * afterFbLogin performs the backend login. The second step runs only if the first resumed with
     * true.
     */
    suspend fun fbLogin() {
        singleLoginFlow {
            var isSuccess = false
            try {
                // Turns the provider's success and failure callbacks into a suspend result. A
                // failure resumes with a LoginException2 built from the event code and error
                // source.
                isSuccess = suspendCancellableCoroutine<Boolean> { continuation ->
                    fbLoginProvider.login(
                        {
                            continuation.resume(
                                true
                            )
                        },
                        { _, eventCode, errorSource ->
                            continuation.resumeWithException(
                                LoginException2(eventCode, errorSource)
                            )
                        }
                    )
                }
            } catch (e: Exception) {
                // Rethrown so that cancelling the calling coroutine still stops the flow instead
                // of being treated as a login failure.
                if (e is CancellationException) throw e
                if (e is LoginException2) {
                    viewCallback?.showError(e.code, e.type)
                    dialogCallback?.onLoginFail(LoginMethod.FACEBOOK_LOGIN, e.code, e.type)
                    notifyLoginResult(LoginMethod.FACEBOOK_LOGIN, false, e.code.toErrorType(), e.type)
                    if (e.code == LoginErrorCode.LOGIN_CANCEL && e.type == LoginErrorSource.FACEBOOK_SDK_LOGIN) {
                        val callback = viewCallback
                        if (callback is LoginEntryPage || callback is LoginOptionsPage) {
                            emptyList<ParameterHolder.KeyValue>().map { it.key to it.value }
                            emptyList<ParameterHolder.KeyValue>().map { it.key to it.value }
                        }
                    }
                }
            }
            // Reached with false after any caught failure, including exceptions that are not
            // LoginException2, which are otherwise ignored.
            if (!isSuccess) return@singleLoginFlow
            afterFbLogin()
        }
    }

    /**
     * The response's isNewUser picks FACEBOOK_REGISTER or FACEBOOK_LOGIN, so onLoginComplete and
     * dialogCallback see which one happened.
     */
    private suspend fun afterFbLogin() {
        val context = context ?: return
        viewCallback?.showLoading()
        val result = loginManager.facebookLogin(context)
        result.onSuccess { response ->
            get<ConfigUseCase>().setGuestMode(false)
            if (response.isNewUser) {
                loginSuccessAction(response, LoginMethod.FACEBOOK_REGISTER)
                dialogCallback?.onLoginSuccess(LoginMethod.FACEBOOK_REGISTER)
            } else {
                loginSuccessAction(response, LoginMethod.FACEBOOK_LOGIN)
                dialogCallback?.onLoginSuccess(LoginMethod.FACEBOOK_LOGIN)
            }
        }
        result.onFailure { error ->
            if (error is LoginException2) {
                viewCallback?.showError(error.code, error.type)
                dialogCallback?.onLoginFail(LoginMethod.FACEBOOK_LOGIN, error.code, error.type)
            }
            viewCallback?.hideLoading()
        }
    }

    /**
     * Receives the outcome of the Google sign-in step. A success value is the ID token passed to
     * afterGoogleLogin.
     */
    suspend fun loginWithGoogle(
        result: Result<String>,
    ) {
        singleLoginFlow {
            val error = result.exceptionOrNull()
            if (error == null) {
                afterGoogleLogin(result.getOrThrow())
            } else {
                // A user cancel maps to LOGIN_CANCEL and any other sign-in error to LOGIN_FAILED,
                // both with GOOGLE_SDK_LOGIN as the source.
                val (errorCode, errorSource) = if (error is GoogleSignInException.UserCancelledException) {
                    emptyList<ParameterHolder.KeyValue>().map { it.key to it.value }
                    LoginErrorCode.LOGIN_CANCEL to LoginErrorSource.GOOGLE_SDK_LOGIN
                } else {
                    LoginErrorCode.LOGIN_FAILED to LoginErrorSource.GOOGLE_SDK_LOGIN
                }

                notifyLoginResult(
                    LoginMethod.GOOGLE_LOGIN,
                    false,
                    errorCode.toErrorType(),
                    errorSource
                )
                viewCallback?.showError(errorCode, errorSource)
                dialogCallback?.onLoginFail(LoginMethod.GOOGLE_LOGIN, errorCode, errorSource)
            }
        }
    }

    /**
     * Unlike afterFbLogin, this hides loading before reporting the error.
     */
    private suspend fun afterGoogleLogin(
        idToken: String,
    ) {
        val context = context ?: return
        viewCallback?.showLoading()
        val result = loginManager.googleLogin(context, idToken)
        result.onSuccess { response ->
            get<ConfigUseCase>().setGuestMode(false)
            if (response.isNewUser) {
                loginSuccessAction(response, LoginMethod.GOOGLE_REGISTER)
                dialogCallback?.onLoginSuccess(LoginMethod.GOOGLE_REGISTER)
            } else {
                loginSuccessAction(response, LoginMethod.GOOGLE_LOGIN)
                dialogCallback?.onLoginSuccess(LoginMethod.GOOGLE_LOGIN)
            }
        }
        result.onFailure { error ->
            viewCallback?.hideLoading()
            if (error is LoginException2) {
                viewCallback?.showError(error.code, error.type)
                dialogCallback?.onLoginFail(LoginMethod.GOOGLE_LOGIN, error.code, error.type)
            }
        }
    }

    /**
     * Stores the account in all cases. The password is replaced by an empty string when the
     * remember-password preference is false; the preference defaults to true when unset.
     */
    private fun saveCredentials(account: String, password: String) {
        val config = get<ConfigUseCase>()
        config.saveAccount(account)
        config.savePassword(
            if (!config.preferences.getBoolean("almeVia_isNeedRememberPasswordKey", true)) "" else password
        )
    }

    /**
     * Continues only when the response has a memberPk. Without one it just hides loading, and the
     * caller still reports success to dialogCallback.
     */
    suspend fun loginSuccessAction(loginResponse: LoginResponse, method: LoginMethod) {
        val memberPk = loginResponse.memberPk ?: run {
            viewCallback?.hideLoading()
            return
        }

        get<ConfigUseCase>().setLastLoginMethod(method)

        // Records the member in the profile cache before the follow-up requests, which read its
        // profile in onLoginComplete.
        loginViewModel.update(MemberProfileCache.Action.Login(memberPk))
        sendAllRequest(method, null)
    }

    /**
     * Logs in again with the stored credentials, chosen by LoginMethod ordinal; an unknown ordinal
     * is reported as an AUTO failure.
     */
    suspend fun migrateAuthTokenAutoLogin(config: ConfigUseCase, method: LoginMethod) {
        // Cleared first so that the nested flow's singleLoginFlow does not find a login in
        // progress and drop it.
        setLoginInProgress(false)
        // Branches follow the ordinals of LoginMethod
        when (method.ordinal) {
            1, 2, 7 -> login(config.loadAccount(), config.loadPassword())
            3, 9 -> cellphoneLogin(config.loadAccount(), config.loadPassword())
            12 -> {
                get<ConfigUseCase>().setGuestMode(true)
                try {
                    // Anonymous Firebase sign-in; its result is used for the guest login
                    val guid = suspendCancellableCoroutine<String> { continuation ->
                        val auth = FirebaseAuth.getInstance()
                        auth.signInAnonymously().addOnCompleteListener(AnonymousLoginListener(auth, continuation))
                    }
                    anonymousLogin(guid)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // A Firebase failure reaches here as an exception and is reported as an AUTO
                    // login failure with the default code and source.
                    dialogCallback?.onLoginFail(LoginMethod.AUTO, LoginErrorCode.DEFAULT_ERROR, LoginErrorSource.DEFAULT)
                }
            }
            else -> dialogCallback?.onLoginFail(LoginMethod.AUTO, LoginErrorCode.DEFAULT_ERROR, LoginErrorSource.DEFAULT)
        }
    }

    /**
     * Sends the result to the LoginManager auth listener. On success type and source are null, so
     * no failure event is built and a null category is passed.
     */
    fun notifyLoginResult(method: LoginMethod, isSuccess: Boolean, type: LoginErrorType?, source: LoginErrorSource?) {
        // Cancellations do not build a failure event, but they are still sent to authListener
        // below.
        if (source != null && type != null && type != LoginErrorType.LOGIN_CANCEL) {
            LoginFailEvent(source, type.errorCategory).parameters.map { it.key to it.value }
        }

        loginManager.authListener?.onLoginStateChanged(method, isSuccess, type?.errorCategory, source)
    }

    /**
     * Runs on the main dispatcher. The blocking requests must all finish inside coroutineScope
     * before success is reported; the session refresh and non-blocking requests run as children
     * that withContext waits for before returning.
     */
    suspend fun sendAllRequest(method: LoginMethod, onError: (() -> Unit)?) {
        withContext(Dispatchers.Main) {
            try {
                coroutineScope {
                    with(SendAllNeedWaitRequest(this@LoginModule)) { invoke() }
                }
                launch { sessionStore.refresh() }
                launch { with(SendNoNeedWaitRequest(this@LoginModule)) { invoke() } }
                // Called before the launched children finish, so success is reported while those
                // background requests may still be running.
                dialogCallback?.onRequestSuccess(method)
                onLoginComplete(method)
            } catch (e: Exception) {
                // Only LoginException2 is reported; other exceptions end the call with no
                // callback, leaving loading shown.
                if (e is LoginException2) {
                    activity?.runOnUiThread {
                        onError?.invoke()
                        viewCallback?.showError(e.code, e.type)
                    }
                    dialogCallback?.onRequestFail(method, e.code, e.type)
                }
            }
        }
    }

    /**
     * Completes a successful login. It reads member status and permissions by blocking the calling
     * thread, stores display and social names per method, reports success, clears the in-progress
     * flag, and then delivers the result.
     */
    private fun onLoginComplete(method: LoginMethod) {
        val context = context
        // Without a context only loading is hidden: no LoginResult is built and no listener is
        // called.
        if (context == null) {
            viewCallback?.hideLoading()
        } else {
            val config = get<ConfigUseCase>()
            config.setLoginMethod(method)
            val (memberStatus, expireDate) = runBlocking { authManager.getMemberStatus() }
            val products = runBlocking { authManager.getProductPermissions() }
            val loginResult = LoginResult(method, loginViewModel.dataSource.profile, memberStatus, expireDate, products)
            val googleAccount = "Google\u5e33\u865f"
            val facebookAccount = "Facebook\u5e33\u865f"
            // Sets the shown name and builds the analytics event; branches follow the ordinals of LoginMethod
            when (loginResult.method.ordinal) {
                2 -> {
                    config.setDisplayName(config.loadAccount())
                    config.setSocialName("")
                    val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                    val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                    RegisterSuccessEvent(FromSource.EmailSource.INSTANCE, memberIdEntry, guidEntry).parameters.map { it.key to it.value }
                }
                3 -> {
                    config.setDisplayName(config.loadAccount())
                    config.setSocialName("")
                    val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                    val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                    RegisterSuccessEvent(FromSource.MobileSource.INSTANCE, memberIdEntry, guidEntry).parameters.map { it.key to it.value }
                }
                4 -> {
                    // The Facebook branches fall back to facebookAccount when the profile has no
                    // Facebook name. They change the social name only when the SDK has a current
                    // Profile; otherwise the previous value is kept.
                    config.setDisplayName(loginViewModel.dataSource.profile.facebookName ?: facebookAccount)
                    val profile = Profile.getCurrentProfile()
                    if (profile != null) {
                        config.setSocialName(profile.name)
                    }
                    val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                    val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                    RegisterSuccessEvent(FromSource.FacebookSource.INSTANCE, memberIdEntry, guidEntry).parameters.map { it.key to it.value }
                }
                6 -> {
                    config.setDisplayName(loginViewModel.dataSource.profile.facebookName ?: facebookAccount)
                    val profile = Profile.getCurrentProfile()
                    if (profile != null) {
                        config.setSocialName(profile.name)
                    }
                    // Only this branch calls registerCallback.
                    registerCallback?.onRegistered()
                    val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                    val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                    LoginSuccessEvent(FromSource.FacebookSource.INSTANCE, memberIdEntry, guidEntry).parameters.map { it.key to it.value }
                }
                7 -> {
                    config.setDisplayName(config.loadAccount())
                    config.setSocialName("")
                    LoginEvent("general").parameters.map { it.key to it.value }
                }
                8 -> {
                    config.setDisplayName(loginViewModel.dataSource.profile.facebookName ?: facebookAccount)
                    val profile = Profile.getCurrentProfile()
                    if (profile != null) {
                        config.setSocialName(profile.name)
                    }
                    LoginEvent("facebook").parameters.map { it.key to it.value }
                }
                9 -> {
                    config.setDisplayName(config.loadAccount())
                    config.setSocialName("")
                    LoginEvent("mobile").parameters.map { it.key to it.value }
                }
                12 -> {
                    config.setDisplayName("\u8a2a\u5ba2")
                    val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                    val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                    RegisterSuccessEvent(FromSource.GuestSource.INSTANCE, memberIdEntry, guidEntry).parameters.map { it.key to it.value }
                }
                13 -> {
                    config.setDisplayName("\u8a2a\u5ba2")
                    LoginEvent("guest").parameters.map { it.key to it.value }
                }
                14, 15 -> {
                    val googleName = loginViewModel.dataSource.profile.googleAccountName
                    // The Google branches use googleAccount when the profile's Google name is
                    // empty.
                    config.setDisplayName(if (googleName.isEmpty()) googleAccount else googleName)
                    config.setSocialName("")
                    // backendSetting's new-user flag chooses between the register event and the
                    // login event for the same Google source.
                    val event: AnalyticsEvent = if (backendSetting.identityToken.isNewUser) {
                        val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                        val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                        RegisterSuccessEvent(FromSource.GoogleSource.INSTANCE, memberIdEntry, guidEntry)
                    } else {
                        val memberIdEntry = MemberIdEntry(backendSetting.identityToken.memberId)
                        val guidEntry = GuidEntry(backendSetting.identityToken.memberGuid)
                        LoginSuccessEvent(FromSource.GoogleSource.INSTANCE, memberIdEntry, guidEntry)
                    }
                    event.parameters.map { it.key to it.value }
                    event.name
                }
                16 -> {
                    val googleName = loginViewModel.dataSource.profile.googleAccountName
                    config.setDisplayName(if (googleName.isEmpty()) googleAccount else googleName)
                    config.setSocialName("")
                    LoginEvent("google").parameters.map { it.key to it.value }
                }
                else -> {}
            }
            // Ordinals not listed above leave the stored names unchanged but still report success
            // here.
            notifyLoginResult(method, true, null, null)
            // Cleared before delivering the result, so a listener can start a new flow; the
            // enclosing singleLoginFlow clears it again afterwards.
            setLoginInProgress(false)
            val listener = resultListener
            if (listener != null) {
                listener.onLoginFinished(context, loginResult)
            } else {
                viewCallback?.finishLogin(resultIntent)
                activity?.finish()
            }
            viewCallback?.hideLoading()
        }
    }

    /**
     * Records the in-progress state that singleLoginFlow checks; callers outside singleLoginFlow
     * change it without taking loginMutex.
     */
    fun setLoginInProgress(inProgress: Boolean) {
        val markIdleResourceBusy = {
            if (inProgress) {
                idleResource.isIdleNow = false
            }
        }
        loginInProgress = inProgress
    }

    // Runs the block only when no other login flow is in progress
    suspend fun singleLoginFlow(block: suspend () -> Unit) {
        loginMutex.withLock {
            // A second call while a flow is active returns at once without running its block or
            // calling any callback.
            if (loginInProgress) return

            setLoginInProgress(true)
        }
        // The block runs outside the lock, so a long network login does not hold loginMutex.
        try {
            block()
        } finally {
            // Runs even when the block throws or is cancelled, so a failed flow never leaves later
            // logins blocked.
            loginMutex.withLock {
                setLoginInProgress(false)
            }
        }
    }

}
