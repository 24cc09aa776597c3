/*
 * Gets a Firebase anonymous id token the way the login presenter does: it suspends on
 * signInAnonymously, and an AnonymousLoginListener resumes it. The token is then traded for a
 * guest member through LoginDataProvider at a BackendServer. FirebaseAuth.setAnonymousAccount
 * decides what sign-in yields and is cleared after each test. The second test checks the two
 * failure messages, one with no account set and one with the account set at its end.
 */
package com.privovio.shaogaoinvoice.login

import android.content.Context
import android.os.Looper
import app.login.AnonymousLoginListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import data.provider.LoginDataProvider
import identity.token.IdentityProviderWeb
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer

/** Guest sign-in: Firebase anonymous sign-in (stand-in) gives an id token, the backend stand-in a guest member for it. */
@RunWith(RobolectricTestRunner::class)
class GuestSignInTest {

    companion object {
        /**
         * One server on a free port, started on first use and shared by both tests.
         */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }

    @After
    fun signOut() = FirebaseAuth.setAnonymousAccount(null)

    /** The anonymous sign-in as the login presenter starts it; its listeners run on the main looper. */
    @Suppress("OPT_IN_USAGE")
    private fun anonymousIdToken(): Result<String> {
        // UNDISPATCHED on Unconfined runs up to the suspension on this thread, so sign-in has
        // started before the looper is idled.
        val signIn = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            runCatching {
                suspendCancellableCoroutine { continuation: CancellableContinuation<String> ->
                    val auth = FirebaseAuth.getInstance()
                    // The listener resumes the continuation with the id token or with an
                    // exception; runCatching turns the exception into a failed Result.
                    auth.signInAnonymously().addOnCompleteListener(AnonymousLoginListener(auth, continuation))
                }
            }
        }
        // The completion listener runs on the main looper, so idling it lets the continuation
        // resume before await.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { signIn.await() }
    }

    @Test
    fun guestSignsInWithTheAnonymousIdToken() = runBlocking {
        FirebaseAuth.setAnonymousAccount(FirebaseUser("uid-guest-1", "firebase-id-token-guest-1"))
        val idToken = anonymousIdToken().getOrThrow()
        assertEquals("firebase-id-token-guest-1", idToken)

        val login = LoginDataProvider(setting, IdentityProviderWeb(setting))
        // getAnonymousAccount stores the identity token in setting, so its memberId must equal the
        // member's key.
        val first = login.getAnonymousAccount(idToken).getOrThrow()
        assertTrue(first.isNewUser)
        assertEquals(first.memberPk.toString(), setting.identityToken.memberId)
        // the same anonymous user comes back as the same guest member
        val again = login.getAnonymousAccount(idToken).getOrThrow()
        // A repeat call with the same token must map to the same member key and no longer report a
        // new user.
        assertEquals(first.memberPk, again.memberPk)
        assertTrue(!again.isNewUser)
    }

    @Test
    fun anonymousSignInFailsWithoutTheService() {
        // No account has been set in this test, so sign-in itself fails.
        val failure = anonymousIdToken().exceptionOrNull()
        assertEquals("Anonymous Login failed", failure?.message)
        FirebaseAuth.setAnonymousAccount(FirebaseUser("uid-guest-2", ""))
        assertEquals("Get IdToken failed", anonymousIdToken().exceptionOrNull()?.message)
    }
}
