package com.privovio.shaogaoinvoice.login

import android.content.Context
import app.dialog3.LoginMethod
import app.invoice.UserPreferences
import app.login3.ConfigUseCase
import app.login3.MemberProfileCache
import app.preference.PreferenceStore
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import com.privovio.backend2.base.model.setting.Setting
import data.provider.LoginDataProvider
import identity.token.IdentityProviderWeb
import identity.token.TokenApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer
import java.util.UUID

/**
 * Logout as the invoice list's logout button runs it (UserPreferences.resetUserData → LoginHelper),
 * with the member-profile cache and the identity web from the Application's graph.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    /**
     * Stops the graph the application started, so the next test's application can start it again.
     */
    @After
    fun close() = stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val koin = GlobalContext.get()
    private val setting: Setting = koin.get(named("backend2_setting"))

    @Test
    fun logoutForgetsTheMemberAndRevokesItsLogin() = runBlocking {
        BackendServer.startOnce()
        val email = "cat-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        val member = LoginDataProvider(setting, koin.get<TokenApi>()).emailLogin(email, "Passw0rd").getOrThrow()
        // what a login leaves: the member's profile in the cache, the login method
        val cache = koin.get<MemberProfileCache>()
        // The !! is needed because memberPk in the login reply is nullable, and the test needs the
        // id to fill the cache.
        cache.update(MemberProfileCache.Action.Login(member.memberPk!!)).getOrThrow()
        val config = koin.get<ConfigUseCase>()
        config.setLoginMethod(LoginMethod.EMAIL)
        val user = UserPreferences(config, koin.get<PreferenceStore>(), context)
        assertTrue(user.isLoggedIn())
        assertEquals(member.memberPk, cache.dataSource.profile.memberPk)
        val oldLogin = DefaultSetting(BackendSettingSharedPreference(context.getSharedPreferences("old", Context.MODE_PRIVATE)))
            .apply { domainUrl = setting.domainUrl; accessToken = AccessToken(setting.accessToken.originContent) }
        // Before logout the copied token is accepted.
        assertTrue(IdentityProviderWeb(oldLogin).hasValidToken().isSuccess)

        user.resetUserData()

        assertFalse(user.isLoggedIn())
        assertEquals(-1, cache.dataSource.profile.memberPk)
        // The default here is 0, so reading -1 proves that logout wrote the value rather than
        // removing it.
        assertEquals(-1, cache.sharedPreferences.getInt("login_library_member_profile_member_pk_key", 0))
        // the revocation runs in the background: the old access token stops being accepted
        var revoked = false
        // Polls up to 100 times with 20 ms sleeps, about 2 seconds, and stops at the first
        // refusal.
        repeat(100) { if (!revoked) { revoked = IdentityProviderWeb(oldLogin).hasValidToken().isFailure; if (!revoked) Thread.sleep(20) } }
        assertTrue(revoked)
        // After logout the refresh token in setting is an empty string.
        assertEquals("", setting.refreshToken)
    }
}
