package com.privovio.shaogaoinvoice.login

import app.backend.setup.BackendQualifiers
import app.login.IsLatestPolling
import com.privovio.backend2.base.model.setting.Setting
import data.provider.LoginDataProvider
import identity.token.TokenApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import java.util.UUID

/** A login elsewhere makes this device's session stale; the polling the app starts re-logs in silently. */
@RunWith(RobolectricTestRunner::class)
class SilentReloginTest {

    @Test
    fun stalePollRefreshesTheTokensThroughTheAppsPolling() {
        BackendServer.startOnce()
        val setting = getKoin().get<Setting>(BackendQualifiers.settingQualifier)
        val web = getKoin().get<TokenApi>()
        val email = "dan-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        val memberId = runBlocking {
            LoginDataProvider(setting, web).emailLogin(email, "Passw0rd").getOrThrow().memberPk
        }
        val here = setting.accessToken
        val hereRefresh = setting.refreshToken
        runBlocking { LoginDataProvider(setting, web).emailLogin(email, "Passw0rd").getOrThrow() }
        setting.accessToken = here
        setting.refreshToken = hereRefresh
        assertFalse(runBlocking { web.hasValidToken().getOrThrow() })

        val polling = getKoin().get<IsLatestPolling>()
        CoroutineScope(Dispatchers.Main).launch { polling.start() }
        val deadline = System.currentTimeMillis() + 10_000
        while (setting.refreshToken == hereRefresh && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        polling.running = false

        assertNotEquals(hereRefresh, setting.refreshToken)
        assertEquals(memberId.toString(), setting.identityToken.memberId)
        assertTrue(runBlocking { web.hasValidToken().getOrThrow() })
    }
}
