/*
 * Checks the silent re-login against a running BackendServer and the app's global Koin graph. Each
 * test signs a fresh e-mail account in, which leaves its tokens in the Setting bound as
 * "backend2_setting". It then drives either ReLoginCallback or TokenRefresher. Finally it idles
 * the main looper until that Setting changes or an error is recorded.
 */
package com.privovio.shaogaoinvoice.login

import android.content.Context
import app.di2.ReLoginCallback
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.login.LoginFallbackCallback
import app.session.TokenRefresher
import apitask.Cancelable
import apitask.ResultListener
import com.privovio.backend2.base.model.setting.Setting
import data.provider.LoginDataProvider
import identity.token.TokenApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import java.util.UUID

/**
 * The silent re-login that the session polling starts when the login is no longer the latest:
 * the polling's callback (ReLoginCallback, from the Application's graph) refreshes the
 * member's tokens at the stand-in through TokenRefresher; its outcome callback maps failures.
 */
@RunWith(RobolectricTestRunner::class)
class SilentReLoginTest {
    @After
    fun close() = stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * GlobalContext.get() needs Koin already running when each test instance is built, because
     * close stops it after every test.
     */
    private val koin = GlobalContext.get()
    private val setting: Setting = koin.get(named("backend2_setting"))

    /**
     * Opens an account with a random address so that runs never share one, then logs in;
     * getOrThrow fails the test on a login error.
     */
    private fun signedIn() = runBlocking {
        BackendServer.startOnce()
        val email = "ben-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        LoginDataProvider(setting, koin.get<TokenApi>()).emailLogin(email, "Passw0rd").getOrThrow()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Runs up to 200 rounds with a 20 ms sleep each; on timeout it returns quietly and leaves
        // the failure to the asserts that follow.
        repeat(200) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    @Test
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun pollingCallbackRefreshesTheMembersTokens() {
        signedIn()
        val oldAccess = setting.accessToken.originContent
        val oldRefresh = setting.refreshToken

        // Given the root scope, the callback resolves its parts from the same graph that holds
        // setting.
        ReLoginCallback(koin.scopeRegistry.rootScope).invoke()
        // The refresh token is watched because a successful refresh replaces it.
        idleUntil { setting.refreshToken != oldRefresh }

        assertNotEquals(oldRefresh, setting.refreshToken)
        assertNotEquals(oldAccess, setting.accessToken.originContent)
        assertTrue(runBlocking { koin.get<TokenApi>().hasValidToken() }.getOrThrow())
        // the old refresh token was used up
        assertTrue(runBlocking { koin.get<TokenApi>().refreshToken(oldRefresh) }.isFailure)
    }

    @Test
    fun aRefusedRefreshKeepsTheTokensAndAnUnknownHostIsANetworkError() {
        signedIn()
        // Each failure callback adds one pair, so a growing list size shows that a refresh has
        // finished.
        val errors = mutableListOf<Pair<LoginErrorType, LoginApiAction>>()
        val noTask = object : ResultListener { override fun registerTask(task: Cancelable<*, *>) {} }
        fun refresh() {
            val before = errors.size
            // The success callback fails the test, since both refreshes below must fail.
            TokenRefresher().apply {
                resultListener = LoginFallbackCallback(context, { error("no success expected") }) { type, action -> errors += type to action }
            }.load(Unit, noTask)
            idleUntil { errors.size > before }
        }

        // A random refresh token the server never issued, so the refresh is refused.
        setting.refreshToken = "stale-" + UUID.randomUUID()
        val access = setting.accessToken.originContent
        refresh()
        assertEquals(LoginErrorType.NOT_ACTION to LoginApiAction.AUTO_LOGIN, errors.last())
        assertEquals(access, setting.accessToken.originContent)

        // The .invalid domain never resolves, so the request fails before any server can answer.
        setting.domainUrl = "http://no-such-host.invalid/"
        refresh()
        assertEquals(LoginErrorType.NETWORK_ERROR to LoginApiAction.AUTO_LOGIN, errors.last())
    }
}
