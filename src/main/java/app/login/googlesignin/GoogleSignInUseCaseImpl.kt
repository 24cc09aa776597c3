/*
 * Runs the One Tap Google sign-in flow and returns the resulting ID token wrapped in a Result.
 * Each entry point first resolves a server client ID, from manifest metadata or from a default
 * string resource. It then builds a BeginSignInRequest, asks the SignInClient for a pending
 * intent, launches it from a Fragment or an Activity, and suspends until the result arrives. The
 * host must forward onActivityResult to this object, because that call feeds the same
 * ActivityResultRegistry the waiting coroutine reads from. Play services status codes are mapped
 * to GoogleSignInException subtypes, and every failure ends up inside the returned Result instead
 * of being thrown.
 */
package app.login.googlesignin

import app.activityresult.ActivityResult
import app.activityresult.ActivityResultListener
import app.activityresult.ActivityResultRegistry
import app.activityresult.ActivityResultRegistryImpl
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import app.auth.error.GoogleSignInException
import app.auth.error.ServerClientIdException
import kotlinx.coroutines.tasks.await
import java.util.Objects

/**
 * The registry defaults to a new ActivityResultRegistryImpl for each instance, so the object that
 * launches the intent must also be the one that receives onActivityResult.
 */
internal class GoogleSignInUseCaseImpl(
    private val activityResultManager: ActivityResultRegistry = ActivityResultRegistryImpl()
) : TokenRequester, ActivityResultListener {
    /**
     * Fragment counterpart of login, launching through the fragment so the result is delivered to
     * it; a null ID token becomes an empty string, so a success does not guarantee a non-empty
     * token.
     */
    override suspend fun requestToken(
        fragment: Fragment,
        filterByAuthorizedAccounts: Boolean
    ): Result<String> = runCatching {
        val activity = fragment.requireActivity()
        val signInClient = Identity.getSignInClient(activity)
        val applicationContext = activity.applicationContext
        // Manifest metadata wins; default_web_client_id is used only when the metadata value is
        // absent or unreadable, and if that lookup also fails, ServerClientIdNotSetException is
        // captured into the Result.
        val serverClientId = getGoogleSignInClientId(applicationContext) ?: getDefaultWebClientId(applicationContext)
        val signInRequest = buildSignInRequest(serverClientId, filterByAuthorizedAccounts)
        val signInIntent = beginSignIn(signInClient, signInRequest)
        val result = retrieveFragmentResult(
            fragment = fragment,
            signInResult = signInIntent
        )
        extractIdToken(result, signInClient).orEmpty()
    }

    /**
     * 透過 Google 第三方登入取的 idtoken
     *
     * @param filterByAuthorizedAccounts 是否 filter 出原本授權過的帳號
     */
    suspend fun login(
        activity: Activity,
        filterByAuthorizedAccounts: Boolean
    ): Result<String> = runCatching {
        val filteredActivity = Objects.requireNonNull(activity, "null reference")
        val signInClient = Identity.getSignInClient(filteredActivity)
        val applicationContext = activity.applicationContext
        val serverClientId = getGoogleSignInClientId(applicationContext) ?: getDefaultWebClientId(applicationContext)
        val signInRequest = buildSignInRequest(serverClientId, filterByAuthorizedAccounts)

        val signInIntent = beginSignIn(signInClient, signInRequest)
        val result = retrieveActivityResult(
            activity = filteredActivity,
            signInResult = signInIntent
        )
        extractIdToken(result, signInClient).orEmpty()
    }

    /**
     * Awaits the Play services Task; an ApiException with status 16 is replaced by
     * GoogleAuthFailedException, and any other failure is rethrown unchanged for the caller's
     * runCatching.
     */
    private suspend fun beginSignIn(signInClient: SignInClient, signInRequest: BeginSignInRequest) = runCatching {
        signInClient.beginSignIn(signInRequest).await()
    }.getOrElse { exception ->
        if (exception is ApiException && exception.statusCode == 16) {
            throw GoogleSignInException.GoogleAuthFailedException.INSTANCE
        }
        throw exception
    }

    private fun buildSignInRequest(
        serverClientId: String,
        filterByAuthorizedAccounts: Boolean
    ): BeginSignInRequest {
        // An empty client ID fails here, before any request reaches the SignInClient.
        Preconditions.checkNotEmpty(serverClientId)
        val idTokenOptions = BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true).setServerClientId(serverClientId).setFilterByAuthorizedAccounts(filterByAuthorizedAccounts).build()
        // Auto-select is enabled, so the request can finish without the user picking an account.
        return BeginSignInRequest.builder().setGoogleIdTokenRequestOptions(idTokenOptions).setAutoSelectEnabled(true).build()
    }

    /**
     * Reads the credential from the returned intent data; status 7 becomes NetworkErrorException,
     * 16 becomes UserCancelledException, and any other status becomes OtherException carrying the
     * code and message, while non-API failures pass through. Here 16 means cancellation, whereas
     * beginSignIn maps the same code to GoogleAuthFailedException.
     */
    private fun extractIdToken(result: ActivityResult, signInClient: SignInClient): String? = runCatching {
        val credential = signInClient.getSignInCredentialFromIntent(result.data)
        credential.googleIdToken
    }.getOrElse {
        when (it) {
            is ApiException -> {
                when (it.statusCode) {
                    7 -> throw GoogleSignInException.NetworkErrorException.INSTANCE
                    16 -> throw GoogleSignInException.UserCancelledException.INSTANCE
                    else -> throw GoogleSignInException.OtherException(it.statusCode, it.message.orEmpty())
                }
            }
            else -> throw it
        }
    }

    /**
     * Activity 啟動 google sdk 取的登入資訊 flow
     */
    private suspend fun retrieveActivityResult(
        activity: Activity,
        signInResult: BeginSignInResult
    ): ActivityResult {
        // The registry entry for REQUEST_CODE_SIGN_IN is fetched before the intent is launched and
        // awaited only after the launch.
        return activityResultManager.getResultFlow(REQUEST_CODE_SIGN_IN).run {
            try {
                // Flags, masks and options are zero or null; the request code must match the
                // registry key, or the result routed through onActivityResult would not reach this
                // wait.
                activity.startIntentSenderForResult(
                    signInResult.pendingIntent.intentSender,
                    REQUEST_CODE_SIGN_IN,
                    null,
                    0,
                    0,
                    0,
                    null
                )
                await()
            } catch (e: IntentSender.SendIntentException) {
                // A SendIntentException from launching the pending intent is reported as
                // OneTapUnavailableException.
                throw GoogleSignInException.OneTapUnavailableException.INSTANCE
            } finally {
                // Runs on success, failure and cancellation alike, so the entry under
                // REQUEST_CODE_SIGN_IN is cleared before another sign-in reuses the same code.
                activityResultManager.removeResult(REQUEST_CODE_SIGN_IN)
            }
        }
    }

    private suspend fun retrieveFragmentResult(
        fragment: Fragment,
        signInResult: BeginSignInResult
    ): ActivityResult {
        return activityResultManager.getResultFlow(REQUEST_CODE_SIGN_IN).run {
            try {
                // Same steps as retrieveActivityResult, but launched through the fragment, so the
                // result reaches the fragment, whose host must forward it here.
                fragment.startIntentSenderForResult(
                    signInResult.pendingIntent.intentSender,
                    REQUEST_CODE_SIGN_IN,
                    null,
                    0,
                    0,
                    0,
                    null
                )
                await()
            } catch (e: IntentSender.SendIntentException) {
                throw GoogleSignInException.OneTapUnavailableException.INSTANCE
            } finally {
                activityResultManager.removeResult(REQUEST_CODE_SIGN_IN)
            }
        }
    }

    /**
     * Delegates to the registry and returns its Boolean unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return activityResultManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 取得透過 google signIn 第三方登入 serverClientId
     *
     * 要使用此登入功能，需要在 AndroidManifest.xml 中 application tag 下增加以下
     * ```
     * <meta-data android:name="[GOOGLE_SIGN_IN_CLIENT_ID 的值]"
     * android:value="[填寫 Google 申請有效的 serverClientId]"
     * tools:replace="android:value"/>
     * ```
     */
    @Suppress("SwallowedException")
    private fun getGoogleSignInClientId(context: Context): String? {
        // Stays null on any exception, such as a null metadata bundle or NameNotFoundException, so
        // the caller falls back to the string resource.
        var googleSignInServerClientId: String? = null
        try {
            val applicationContext = context.applicationContext
            val pm = applicationContext.packageManager
            val metaData = pm.getApplicationInfo(
                applicationContext.packageName,
                PackageManager.GET_META_DATA
            ).metaData
            // getString returns null when the key is absent, which also leads to the fallback.
            googleSignInServerClientId = metaData.getString(GOOGLE_SIGN_IN_CLIENT_ID)
        } catch (e: Exception) {
        }
        return googleSignInServerClientId
    }

    @Suppress("SwallowedException")
    private fun getDefaultWebClientId(context: Context): String {
        try {
            val applicationContext = context.applicationContext
            // getIdentifier returns 0 when no such string resource exists, and getString(0) then
            // throws Resources.NotFoundException, which is caught below.
            val resourceId = applicationContext.getString(
                applicationContext.resources.getIdentifier(
                    "default_web_client_id",
                    "string",
                    applicationContext.packageName
                )
            )
            return resourceId
        } catch (e: Exception) {
            // Every lookup failure is reported as the same ServerClientIdNotSetException.
            throw ServerClientIdException.ServerClientIdNotSetException.INSTANCE
        }
    }

    companion object {
        /**
         * Serves both as the launch request code and as the registry key; onActivityResult uses it
         * to find the waiting call.
         */
        private const val REQUEST_CODE_SIGN_IN = 100
        /**
         * Metadata key looked up in the application tag of the manifest.
         */
        private const val GOOGLE_SIGN_IN_CLIENT_ID = "com.privovio.almevia.GoogleSignInClientId"
    }
}
