// An account login from the program's start: the launcher routes a logged-out user to the app's
// login screen, whose account-login button opens the login library's host.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.content.Intent
import android.view.View
import app.backend.setup.BackendQualifiers
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.login3.ConfigUseCase
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import app.notification.IntentExtras
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    @After
    fun close() = stopKoin()

    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    private lateinit var hostIntent: Intent

    /** The launcher's login screen, its account-login tap answered by the login library's host. */
    private fun hostFromTheLauncher(): Pair<LoginActivity, AlmeViaMainActivity> {
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        val login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        hostIntent = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(AlmeViaMainActivity::class.java.name, hostIntent.component!!.className)
        return login to Robolectric.buildActivity(AlmeViaMainActivity::class.java, hostIntent).setup().get()
    }

    private fun account(password: String): String {
        val email = "eve-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to password))
        return email
    }

    /**
     * An account login through the host, after a carrier was bound at the e-invoice platform (the
     * login screen follows the carrier bind) with [verifyCode], by a member the grow server has not
     * met yet; the host's result is handed to the login screen. Gives the login screen and the barcode.
     */
    private fun accountLoginAfterCarrierBind(verifyCode: String): Pair<LoginActivity, String> {
        val (login, host) = hostFromTheLauncher()
        val email = account("Passw0rd")
        val mobile = "09" + (10000000..99999999).random()
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "carrier:$mobile"))["token"].asString
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, mobile, verifyCode, "")

        CoroutineScope(Dispatchers.Main).launch { host.presenter.login(email, "Passw0rd") }
        until { host.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        shadowOf(login).nextStartedActivity // the host's launch, in the plain list
        shadowOf(login).receiveResult(hostIntent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        until { login.isFinishing || login.viewModel.loading.value == false }
        return login to barcode
    }

    @Test
    fun anAccountLoginRecordsTheCarrierAndOpensTheMainScreen() {
        val (login, barcode) = accountLoginAfterCarrierBind("pass1234")

        val next = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(IntentExtras.TargetType.DEFAULT, next.getSerializableExtra("TARGET_TYPE"))
        assertTrue(login.isFinishing)
        // the carrier now stands on the member at the grow server
        val network = GlobalContext.get().get<NetworkHolder>().networkInterface
        assertEquals(barcode, runBlocking { network.getUserInfo() }.body()!!.barcode)
        // and the device's push token is registered as the member's (the login presenter's after-login request)
        val memberId = GlobalContext.get().get<Setting>(BackendQualifiers.settingQualifier).identityToken.memberId
        val token = { GlobalContext.get().get<ConfigUseCase>().preferences.getString("almeVia_notificationToken", null) }
        val member = { BackendServer.admin("GET", "stand-in/push", null).getAsJsonArray("devices").map { it.asJsonObject }
            .singleOrNull { it.get("token").asString == token() }?.get("member")?.toString() }
        until { member() != null }
        assertEquals("\"member:$memberId\"", member())
    }

    @Test
    fun aRefusedCarrierRecordKeepsTheLoginScreen() {
        val (refused, _) = accountLoginAfterCarrierBind("wrong-code")
        assertFalse(refused.isFinishing)
        assertNull(shadowOf(refused).nextStartedActivity)
        assertEquals(View.GONE, refused.binding.clRecording.visibility)
    }

    @Test
    fun aWrongPasswordShowsTheDialogItsCodePicksAndKeepsTheHost() {
        val (_, host) = hostFromTheLauncher()
        val email = account("Passw0rd")

        CoroutineScope(Dispatchers.Main).launch { host.presenter.login(email, "wrong-pass") }
        until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }

        val dialog = host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment
        assertEquals(LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD, dialog.dialogType)
        assertFalse(host.isFinishing)
    }
}
