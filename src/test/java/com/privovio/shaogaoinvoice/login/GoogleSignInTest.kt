/*
 * Runs Google One Tap sign-in through GoogleSignInUseCaseImpl from a Fragment attached to a
 * FragmentActivity, then trades the id token for a member through LoginDataProvider at a
 * BackendServer. Identity.setDeviceAccount chooses the account the sheet offers, and it is reset
 * to null after each test. signIn starts requestToken at once on the calling thread. If
 * requestToken is still waiting for the sheet, signIn feeds the sheet's answer back through
 * onActivityResult, as the host activity would.
 */
package com.privovio.shaogaoinvoice.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth.error.GoogleSignInException
import app.login.googlesignin.GoogleSignInUseCaseImpl
import com.google.android.gms.auth.api.identity.Identity
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import data.provider.LoginDataProvider
import identity.token.IdentityProviderWeb
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer

/** Google One Tap sign-in (Identity stand-in) on a page, its id token exchanged for a member at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

    companion object {
        /**
         * A single server on a free port, started on first use and shared by the class's tests.
         */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val useCase = GoogleSignInUseCaseImpl()
    /**
     * commitNow attaches the fragment to a started activity before any test asks it to launch the
     * sheet.
     */
    private val page = Fragment().also { fragment ->
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
    }

    @After
    fun noAccount() = Identity.setDeviceAccount(null)

    /** Starts One Tap from the page; [sheet] is what the sheet answers, forwarded as the page's host does (request code 100). */
    @Suppress("OPT_IN_USAGE")
    private fun signIn(sheet: Intent?): Result<String> {
        // Unconfined with UNDISPATCHED runs requestToken on this thread up to its first
        // suspension, so the sheet has already been launched when async returns.
        val request = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            useCase.requestToken(page, false)
        }
        // Nothing is forwarded if the request has already completed; otherwise request code 100
        // and RESULT_OK carry the sheet intent, which may be null.
        if (!request.isCompleted) useCase.onActivityResult(100, Activity.RESULT_OK, sheet)
        return runBlocking { request.await() }
    }

    @Test
    fun googleAccountSignsInAsAMember() = runBlocking {
        Identity.setDeviceAccount("dora@example.com")
        // sheetResult gives the intent the sheet returns for the account set above.
        val idToken = signIn(Identity.sheetResult()).getOrThrow()
        assertTrue(idToken, idToken.contains("standin-web-client.apps.googleusercontent.com"))

        // loginWithGoogleToken also saves the identity token in setting, so its memberId must
        // match the returned member's key.
        val member = LoginDataProvider(setting, IdentityProviderWeb(setting)).loginWithGoogleToken(idToken).getOrThrow()
        assertTrue(member.isNewUser)
        assertEquals(member.memberPk.toString(), setting.identityToken.memberId)
    }

    @Test
    fun noAccountOrACancelledSheetFails() {
        // A null intent ends in the auth-failed error and an empty Intent ends in user-cancelled;
        // assertSame checks that each is its shared INSTANCE.
        assertSame(GoogleSignInException.GoogleAuthFailedException.INSTANCE, signIn(null).exceptionOrNull())
        Identity.setDeviceAccount("eve@example.com")
        assertSame(GoogleSignInException.UserCancelledException.INSTANCE, signIn(Intent()).exceptionOrNull())
    }
}
