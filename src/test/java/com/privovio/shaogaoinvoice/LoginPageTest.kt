// The login library's login page from the program's start: the launcher routes a logged-out user to
// the app's login screen, whose account-login button opens the login host; a first-time user sees
// the first-use page and reaches the login page through its log-in link.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.auth.AuthListener
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.invoice.UserPreferences
import app.login.firstuse.FirstUseFragment
import app.login3.ConfigUseCase
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.Identity
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ui.personal.PersonalFragment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoginPageTest {
    /**
     * Clears the global Koin context that GlobalContext.get() reads, so the next test's
     * Application can start its own.
     */
    @After
    fun close() = stopKoin()

    /**
     * Up to 300 checks, 20 ms apart (about six seconds), idling the main looper before each one.
     * It returns silently on timeout, so the assertion that follows reports the failure.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    /**
     * Resolved on each use, so it reads the current test's Koin graph.
     */
    private val config get() = GlobalContext.get().get<ConfigUseCase>()
    /**
     * Both are set by host(). The first test uses them to hand the host's result back to this
     * screen.
     */
    private lateinit var login: LoginActivity
    private lateinit var hostIntent: Intent

    /** The login host from the launcher's login screen; its login page once the first use is past. */
    private fun host(): AlmeViaMainActivity {
        // LOGOUT makes the launcher open the login screen, and the cast below fails if it routes
        // anywhere else.
        config.setLoginMethod(LoginMethod.LOGOUT)
        login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        // The account-login button starts the host for a result. Its intent is kept so the host
        // can be built from it and its answer fed back later.
        hostIntent = shadowOf(login).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(AlmeViaMainActivity::class.java, hostIntent).setup().get()
    }

    /**
     * Idles so pending fragment transactions are committed. The cast throws if the page under the
     * tag is not the login page.
     */
    private fun AlmeViaMainActivity.loginPage(): LoginFragment {
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.findFragmentByTag("LoginPage") as LoginFragment
    }

    /**
     * Registers an account on the server with the given password. The random default keeps
     * repeated runs from colliding on one address.
     */
    private fun account(password: String, account: String = "eve-${UUID.randomUUID()}@example.com"): String {
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to account, "password" to password))
        return account
    }

    @Test
    fun aFirstTimeUserLogsInFromTheFirstUsePageAndLandsOnTheMainScreen() {
        config.put("almeVia_isFirstUseAppKey", true) // ConfigUseCase is one per process: tests share it
        config.saveAccount("")
        val host = host()
        ShadowLooper.idleMainLooper()
        val firstUse = host.supportFragmentManager.findFragmentByTag("FirstUsePage") as FirstUseFragment
        // The first-use page's log-in link, which must replace that page with the login page.
        firstUse.requireView().findViewById<android.view.View>(R.id.has_account_info_textView)!!.performClick()
        val page = host.loginPage().binding!!
        // a carrier bound at the e-invoice platform before (the login screen follows the carrier bind)
        val mobile = "09" + (10000000..99999999).random()
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "carrier:$mobile"))["token"].asString
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, mobile, "pass1234", "")
        val email = "eve-${UUID.randomUUID()}@example.com"
        // The member id the server gives, compared at the end with the account id the app stores.
        val memberId = BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))["memberId"].asString

        page.accountEditText.setText(email)
        page.passwordEditText.setText("Passw0rd")
        page.loginButton.performClick()
        until { host.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals(email, config.loadAccount())
        shadowOf(login).nextStartedActivity // the host's launch, in the plain list
        // Hands the host's result code and intent to the login screen as though the host had
        // returned, which leads that screen to start the main screen.
        shadowOf(login).receiveResult(hostIntent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        until { login.isFinishing }
        val main = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // the member the login library holds is the app's account: the personal tab's header shows it
        assertEquals(memberId, GlobalContext.get().get<UserPreferences>().userSharedPreferences.preferences.getString("account_id", ""))
        val tab = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // Selecting the personal tab adds its fragment, whose header shows the logged-in member.
        tab.binding!!.bottomNavigation.selectedItemId = R.id.navigation_personal
        ShadowLooper.idleMainLooper()
        val header = tab.supportFragmentManager.findFragmentByTag(PersonalFragment.TAG)!!.requireView()
        // The header's name is the part of the address before '@'.
        assertEquals(email.substringBefore('@'), header.findViewById<TextView>(R.id.frag_personal_tv_name)!!.text.toString())
        assertEquals(email, header.findViewById<TextView>(R.id.tv_member_email)!!.text.toString())
    }

    @Test
    fun theFirstUsePageTellsTheHostsListenerOfItsRegisterAndLogInTaps() {
        config.put("almeVia_isFirstUseAppKey", true)
        val host = host()
        ShadowLooper.idleMainLooper()
        val taps = mutableListOf<String>()
        // Replaces the host's listener so each tap is recorded in order.
        host.presenter.loginManager.authListener = object : AuthListener {
            override fun onLoginClick() { taps += "login" }
            override fun onRegistryClick() { taps += "registry" }
            override fun onLoginStateChanged(method: LoginMethod?, success: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {}
        }
        val firstUse = host.supportFragmentManager.findFragmentByTag("FirstUsePage")!!.requireView()
        firstUse.findViewById<android.view.View>(R.id.go_to_registry_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The register tap must both open the registration page and reach the listener.
        assertTrue(host.supportFragmentManager.findFragmentByTag("RegistryCellphonePage") != null)
        firstUse.findViewById<android.view.View>(R.id.has_account_info_textView)!!.performClick()
        assertEquals(listOf("registry", "login"), taps)
    }

    @Test
    fun aWrongCellphonePasswordShowsTheErrorDialogAndKeepsThePage() {
        // With the first use past, the host opens straight on the login page.
        config.put("almeVia_isFirstUseAppKey", false)
        val host = host()
        val page = host.loginPage().binding!!

        // an account with no "@" logs in by cellphone
        page.accountEditText.setText(account("Passw0rd", "09" + (10000000..99999999).random()))
        page.passwordEditText.setText("wrong-pass")
        page.loginButton.performClick()
        until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }

        val dialog = host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment
        // The dialog's type tells a wrong account or password apart from other login errors.
        assertEquals(LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD, dialog.dialogType)
        assertFalse(host.isFinishing)
    }

    @Test
    fun theLoginButtonWaitsForBothFieldsAndTheSavedAccountIsSuggested() {
        config.put("almeVia_isFirstUseAppKey", false)
        config.saveAccount("saved@example.com")
        // An empty saved password leaves the password field empty, so only the account is filled
        // in.
        config.savePassword("")
        val page = host().loginPage().binding!!

        assertEquals("saved@example.com", page.accountEditText.text.toString())
        // The button is enabled only while both fields hold text.
        assertFalse(page.loginButton.isEnabled)
        page.passwordEditText.setText("secret")
        assertTrue(page.loginButton.isEnabled)
        page.accountEditText.setText("")
        assertFalse(page.loginButton.isEnabled)
    }

    @Test
    fun theRegisterAndForgotPasswordLinksOpenTheirPagesAndBackReturnsToTheLoginPage() {
        config.put("almeVia_isFirstUseAppKey", false)
        val host = host()
        val page = host.loginPage().binding!!
        // the built-in look gives both links the link colour
        assertEquals(host.getColor(R.color.login_page_link), page.forgotPasswordTextView.currentTextColor)
        assertEquals(host.getColor(R.color.login_page_link), page.registryTextView.currentTextColor)

        page.registryTextView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(host.supportFragmentManager.findFragmentByTag("RegistryCellphonePage")!!.isAdded)
        // Back from the registration page must return to the login page, which is then looked up
        // again.
        host.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        host.loginPage().binding!!.forgotPasswordTextView.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(host.supportFragmentManager.findFragmentByTag("ForgotPassword")!!.isAdded)
        host.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(host.loginPage().isVisible)
        // With only the login page left, back finishes the host.
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.isFinishing)
    }

    @Test
    fun pastThreeFailedLoginsThePageAsksTheCaptchaBeforeLoggingIn() {
        config.put("almeVia_isFirstUseAppKey", false)
        val host = host()
        val page = host.loginPage().binding!!
        page.accountEditText.setText(account("Passw0rd"))
        // Each wrong attempt's dialog is dismissed, so the next wait looks for a new dialog
        // instead of finding the old one at once.
        repeat(3) {
            page.passwordEditText.setText("wrong-$it")
            page.loginButton.performClick()
            until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }
            (host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment).dismissNow()
        }

        page.passwordEditText.setText("Passw0rd")
        // After three failures, even the right password first brings up the captcha instead of
        // logging in.
        page.loginButton.performClick()
        until { page.captchaGroup.visibility == android.view.View.VISIBLE }
        page.captchaInputEditText.setText("????")
        page.loginButton.performClick()
        assertFalse(host.isFinishing)
        // A wrong captcha keeps the page open and clears the captcha field.
        assertEquals("", page.captchaInputEditText.text.toString())

        // The view's own code is the captcha it shows, so entering it lets the login go through.
        page.captchaInputEditText.setText(page.captchaView.code)
        page.loginButton.performClick()
        until { host.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    @Test
    fun facebookSignInFromTheLoginPageLogsInThroughTheSdksAccessToken() {
        config.put("almeVia_isFirstUseAppKey", false)
        // nobody signed in on Facebook: the sheet is closed, the page stays
        val host = host()
        // With no signed-in Facebook user, the tap must leave the host open.
        host.loginPage().binding!!.fbSignInConstraintLayout.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(host.isFinishing)

        // a Facebook user: the SDK's access token goes to the backend stand-in, which logs the member in
        LoginManager.setFacebookUser("Fiona")
        try {
            host.loginPage().binding!!.fbSignInConstraintLayout.performClick()
            until { host.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        } finally {
            // Reset so that later tests start with no Facebook user.
            LoginManager.setFacebookUser(null)
        }
    }

    @Test
    fun googleSignInFromTheLoginPageLogsInWithTheSheetsIdToken() {
        config.put("almeVia_isFirstUseAppKey", false)
        val google = host()
        // The account the Google sign-in sheet offers. It is cleared in the finally block for the
        // other tests.
        Identity.setDeviceAccount("gus-${UUID.randomUUID()}@example.com")
        try {
            val page = google.loginPage()
            page.binding!!.googleSignInConstraintLayout.performClick()
            ShadowLooper.idleMainLooper()
            page.onActivityResult(100, Activity.RESULT_OK, Identity.sheetResult()) // as the host forwards the sheet's answer
            until { google.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(google).resultCode)
        } finally {
            Identity.setDeviceAccount(null)
        }
    }
}
