// The presenter is built as the login library's host builds it, from the app's providers over the
// Application's graph (Setting, TokenApi, member-profile webs), until the host comes in.
package com.privovio.shaogaoinvoice.login

import app.backend.setup.BackendQualifiers
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiActionHandler
import app.auth.AuthWebImpl
import com.privovio.backend2.base.model.setting.createService
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.login.AutoLoginCoroutine
import app.login.LoginModule
import app.login.listener.DialogCallback
import app.login.provider.LoginDataSource
import app.login3.ConfigUseCase
import app.login3.MemberProfileCache
import com.privovio.almevia.module.cache.LoginCacheDatabase
import com.privovio.backend2.base.model.setting.Setting
import data.provider.AuthDataProvider
import data.provider.AutoLoginDataProvider
import data.provider.LoginDataProvider
import data.provider.MemberProfileDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {
    /**
     * Each test's application starts the Koin graph; stopping it after each test clears the global
     * context, so the next application can start it again.
     */
    @After
    fun close() = stopKoin()

    /**
     * Fields read from the graph that the Robolectric application started before this instance was
     * built, so setting and the providers share one graph.
     */
    private val koin = GlobalContext.get()
    private val setting: Setting = koin.get(BackendQualifiers.settingQualifier)
    /**
     * The activity the presenter finishes on success; the tests read its isFinishing flag.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Records every showError call in order; an empty list means no error dialog was asked for.
     */
    private val errors = mutableListOf<Pair<LoginErrorCode, LoginApiAction?>>()
    /**
     * The intent handed to finishLogin; it stays null until a login ends the flow.
     */
    private var result: Intent? = null
    private val page = object : ApiActionHandler {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showError(code: LoginErrorCode, source: LoginApiAction?) { errors += code to source }
        override fun finishLogin(intent: Intent) { result = intent }
        override fun onApiFailure(code: LoginErrorType, apiAction: LoginApiAction) {}
        override fun startIntent(intent: Intent) {}
    }
    /**
     * This source always reports LOGIN_CANCEL, so no test gets through it successfully.
     */
    private val facebook = object : LoginDataSource {
        override fun login(onSuccess: (Any?) -> Unit, onError: (Any?, LoginErrorCode, LoginApiAction) -> Unit) =
            onError(null, LoginErrorCode.LOGIN_CANCEL, LoginApiAction.FACEBOOK_SDK_LOGIN)
    }
    /**
     * Records listener results as text, in the form "success METHOD" or "fail METHOD CODE SOURCE",
     * so whole sequences can be compared as lists.
     */
    private val outcomes = mutableListOf<String>()
    private val listener = object : DialogCallback {
        override fun onLoginSuccess(method: LoginMethod) { outcomes += "success $method" }
        override fun onLoginFail(method: LoginMethod, code: LoginErrorCode, source: LoginApiAction) { outcomes += "fail $method $code $source" }
        override fun onRequestSuccess(method: LoginMethod) {}
        override fun onRequestFail(method: LoginMethod, code: LoginErrorCode, source: LoginApiAction) {}
    }
    /**
     * Built from the same setting and graph objects the tests read afterwards, so stored logins,
     * tokens and profiles are visible through koin.
     */
    private val presenter = LoginModule(host, page, {}, {}, LoginDataProvider(setting, koin.get()),
        AutoLoginDataProvider(setting, koin.get()), facebook, MemberProfileDataProvider(koin.get(), koin.get()),
        AuthDataProvider(AuthWebImpl(com.google.gson.Gson(), setting.createService(), setting)), setting, listener)

    private fun account(): String {
        BackendServer.startOnce()
        val email = "dan-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        return email
    }

    /**
     * The block runs on the Main dispatcher, which under Robolectric runs only while the main
     * looper is idled. The loop idles it up to 300 times with 20 ms sleeps, about 6 seconds, so
     * network work on other threads can finish. It returns once the job completes; if the job
     * never completes it simply returns, and the assertions then fail.
     */
    private fun run(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.Main).launch { block() }
        repeat(300) { ShadowLooper.idleMainLooper(); if (job.isCompleted) return; Thread.sleep(20) }
    }

    @Test
    fun emailLoginStoresTheLoginAndEndsTheLoginLibrary() {
        val email = account()

        run { presenter.login(email, "Passw0rd") }

        assertEquals(emptyList<Any>(), errors)
        assertNotNull(result)
        assertTrue(host.isFinishing)
        assertTrue(setting.refreshToken.isNotBlank())
        val config = koin.get<ConfigUseCase>()
        // A successful email login saves the account and the password in ConfigUseCase.
        assertEquals(email, config.loadAccount())
        assertEquals("Passw0rd", config.loadPassword())
        // The profile cache holds the member named by the stored identity token.
        assertEquals(setting.identityToken.memberId.toInt(), koin.get<MemberProfileCache>().dataSource.profile.memberPk)
    }

    @Test
    fun cellphoneLoginEndsTheLoginLibraryWithTheMembersProfile() {
        BackendServer.startOnce()
        // A random eight-digit tail after 09, so each run opens a new number.
        val cellphone = "09" + (10000000..99999999).random()
        val memberId = BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to cellphone, "password" to "Secret123"))["memberId"].asInt

        run { presenter.cellphoneLogin(cellphone, "Secret123") }

        assertEquals(emptyList<Any>(), errors)
        assertTrue(host.isFinishing)
        assertEquals(memberId, koin.get<MemberProfileCache>().dataSource.profile.memberPk)
    }

    @Test
    fun aWrongPasswordShowsItsDialogAndIsCountedInTheLoginCache() {
        val email = account()

        run { presenter.login(email, "wrong-pass") }

        // Exactly one dialog, tagged with the email-login action.
        assertEquals(listOf(LoginErrorCode.WRONG_ACCOUNT_OR_PASSWORD to LoginApiAction.EMAIL_LOGIN), errors)
        assertNull(result)
        assertFalse(host.isFinishing)
        // The failed attempt is saved once in the login cache for this account.
        assertEquals(1, runBlocking { LoginCacheDatabase.getInstance(host).getLoginCache().querySameAccount(email) })
    }

    @Test
    fun autoLoginAtStartRenewsTheLastLogin() {
        val email = account()
        // A first login stores what auto login then renews.
        run { presenter.login(email, "Passw0rd") }
        val refresh = setting.refreshToken
        // Clears what the first login recorded, so only auto login's outcome is checked.
        outcomes.clear(); result = null
        var completed = false

        run { AutoLoginCoroutine(presenter) { completed = true }.invoke() }

        assertTrue(completed)
        // The listener reports AUTO, while the stored login type is the code of AUTO_EMAIL.
        assertEquals(listOf("success AUTO"), outcomes)
        assertNotNull(result)
        assertTrue(setting.refreshToken.isNotBlank() && setting.refreshToken != refresh)
        assertEquals(LoginMethod.AUTO_EMAIL.code, koin.get<ConfigUseCase>().preferences.getInt("almeVia_nowLoginType", -1))
    }

    @Test
    fun autoLoginWithoutAStoredLoginFailsQuietlyUnlessATokenMigrationIsDue() {
        // No login is stored at the start of this test, so auto login has nothing to renew.
        var completed = false
        run { AutoLoginCoroutine(presenter) { completed = true }.invoke() }
        // NOT_ACTION: no dialog, the page is told the flow ended
        assertTrue(completed)
        assertEquals(emptyList<Any>(), errors)
        assertEquals(listOf("fail AUTO ${LoginErrorCode.NOT_ACTION} ${LoginApiAction.AUTO_LOGIN}"), outcomes)

        // a pending migration of an old email login signs in again with the stored account
        val email = account()
        val config = koin.get<ConfigUseCase>()
        config.saveAccount(email); config.savePassword("Passw0rd"); config.setLastLoginMethod(LoginMethod.EMAIL)
        // Sets the migration flag through the same config that auto login reads.
        config.put("almeVia_isNeedAuthTokenMigration", true)
        // Drops the fail outcome of the first run.
        outcomes.clear()
        run { AutoLoginCoroutine(presenter) {}.invoke() }
        assertEquals(listOf("success EMAIL"), outcomes)
        assertTrue(setting.refreshToken.isNotBlank())
        // The default is true, so only an explicit false written by auto login passes.
        assertFalse(config.preferences.getBoolean("almeVia_isNeedAuthTokenMigration", true))
    }
}
