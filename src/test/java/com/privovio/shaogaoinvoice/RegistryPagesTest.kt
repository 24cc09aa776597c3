// The registry pages from the program's start: the launcher's login screen opens the login
// library's host; its login page's register link shows the cellphone registry page, whose
// go-to-e-mail button shows the e-mail one; Next asks the backend stand-in for a code and opens the
// verify page for the account.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.widget.Button
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.dialog3.LoginPage
import app.invoice.UserPreferences
import app.login.registry.RegistryPasswordFragment
import app.login.state.VerifyCodeState
import app.login2.RegistryCellphoneFragment
import app.login2.RegistryEmailFragment
import app.login3.ConfigUseCase
import app.message.viewmodel.SuccessFragment
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import java.util.UUID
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import verify.VerifyCodeFragment

@RunWith(RobolectricTestRunner::class)
class RegistryPagesTest {
    /**
     * Clears the global Koin context after each test, so the next launch starts its own.
     */
    @After
    fun close() = stopKoin()

    /**
     * Polls up to 300 times at 20 ms, about 6 s, and throws on timeout, so a page that never
     * appears fails here.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /**
     * Kept as fields so the guest test can hand the host's result back to the same login screen
     * and intent.
     */
    private lateinit var login: LoginActivity
    private lateinit var hostIntent: android.content.Intent

    /** The host from the launcher's login screen, showing the cellphone registry page. */
    private fun cellphonePage(): Pair<AlmeViaMainActivity, RegistryCellphoneFragment> {
        // Set before the launch, so the launcher is expected to open the login screen that the
        // cast relies on.
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        // Robolectric records the for-result start without running it, so the host is built from
        // that recorded intent.
        hostIntent = shadowOf(login).nextStartedActivityForResult.intent
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java, hostIntent).setup().get()
        // as the login page's register link does (LoginFragment, LoginAction.OPEN_REGISTRY_CELLPHONE)
        host.showPage(LoginPage.REGISTRY_CELLPHONE, false)
        // Waits until the page is resumed, not merely added, so its binding and listeners are in
        // place before the test clicks.
        until { host.supportFragmentManager.findFragmentByTag("RegistryCellphonePage")?.isResumed == true }
        return host to host.supportFragmentManager.findFragmentByTag("RegistryCellphonePage") as RegistryCellphoneFragment
    }

    private fun emailPage(): Pair<AlmeViaMainActivity, RegistryEmailFragment> {
        val (host, cellphone) = cellphonePage()
        // The cellphone page's confirm button leads to the e-mail page, so the e-mail tests go
        // through the cellphone page first.
        cellphone.binding!!.confirmButton.performClick() // go to e-mail registry
        until { host.supportFragmentManager.findFragmentByTag("RegistryEmailPage")?.isResumed == true }
        return host to host.supportFragmentManager.findFragmentByTag("RegistryEmailPage") as RegistryEmailFragment
    }

    /**
     * Waits only for the fragment, not its view. Callers that read its binding wait for the view
     * themselves.
     */
    private fun verifyPage(host: AlmeViaMainActivity): VerifyCodeFragment {
        until { host.supportFragmentManager.findFragmentByTag("VerifyFragment") != null }
        return host.supportFragmentManager.findFragmentByTag("VerifyFragment") as VerifyCodeFragment
    }

    @Test
    fun anEmailRegistrySendsTheCodeAndOpensTheVerifyPage() {
        val (host, page) = emailPage()
        val email = "new-${UUID.randomUUID()}@example.com"
        val binding = page.binding!!

        binding.registryEmailAccountEditText.setText(email)
        binding.policyApproveCheckBox.isChecked = true
        // An address together with the ticked agreement is enough to turn Next on.
        assertTrue(binding.nextStepButton.isEnabled)
        binding.nextStepButton.performClick()

        val verify = verifyPage(host)
        // The verify page learns from its arguments which registry opened it and for which
        // account.
        assertEquals("registry_email", verify.requireArguments().getString("QualifierKey"))
        assertEquals(email, verify.requireArguments().getString("AccountKey"))
        val code = BackendServer.admin("GET", "stand-in/verify-codes?purpose=signup&account=" + email.replace("@", "%40"), null)
        // A non-empty code on the server shows that Next really asked for one.
        assertTrue(code["code"].asString.isNotEmpty())
    }

    @Test
    fun theEmailPageChecksTheFieldAndTheAgreement() {
        val (host, page) = emailPage()
        val binding = page.binding!!

        // an empty field keeps Next off, ticked or not; a cleared field turns it off again
        binding.policyApproveCheckBox.isChecked = true
        // The tick alone does not enable Next; the field must also have text.
        assertFalse(binding.nextStepButton.isEnabled)
        binding.registryEmailAccountEditText.setText("someone@example.com")
        assertTrue(binding.nextStepButton.isEnabled)
        binding.registryEmailAccountEditText.setText("")
        assertFalse(binding.nextStepButton.isEnabled)

        // a malformed address is refused on the page: no verify page
        binding.registryEmailAccountEditText.setText("someone-at-example.com")
        binding.nextStepButton.performClick()
        // The view model's event going back to Idle marks the refusal. Only after that can the
        // missing verify page be checked.
        until { page.viewModel.event.value == VerifyCodeState.Idle.INSTANCE }
        assertNull(host.supportFragmentManager.findFragmentByTag("VerifyFragment"))

        // the other ways in need the agreement too
        binding.policyApproveCheckBox.isChecked = false
        // With the agreement unticked, Google sign-in is refused with the privacy dialog instead
        // of starting.
        binding.googleSignInConstraintLayout.performClick()
        until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment
        assertEquals(LoginErrorType.PRIVACY_NOT_CONFIRM, dialog.dialogType)
    }

    @Test
    fun aCellphoneRegistrySendsTheSmsCodeAndOpensTheVerifyPage() {
        val (host, page) = cellphonePage()
        // Ten random digits starting "09", so each run registers a new number.
        val digits = "09" + (10000000..99999999).random()
        val binding = page.binding!!
        // The spinner's selected view is the closed row showing the country code.
        val country = binding.countrySpinner.selectedView as android.widget.TextView // the country code: flag and whole "+886"
        assertNotNull(country.compoundDrawables[0])
        // The text area is at least as wide as "+886" measured in its own paint, and the row ends
        // inside the spinner's right padding, so the code shows whole.
        assertTrue(country.layout.width >= country.paint.measureText("+886") && country.right <= binding.countrySpinner.run { width - paddingRight })

        binding.inputEditText.setText(digits)
        // On this page rememberCheckBox is the agreement that gates the send button.
        assertFalse(binding.saveButton.isEnabled) // agreement not ticked yet
        binding.rememberCheckBox.isChecked = true
        assertTrue(binding.saveButton.isEnabled)
        (binding.saveButton as Button).performClick()

        val verify = verifyPage(host)
        assertEquals("registry_cellphone", verify.requireArguments().getString("QualifierKey"))
        // Only the digits are compared, so any formatting the page adds to the number does not
        // matter.
        assertEquals(digits, verify.requireArguments().getString("AccountKey")!!.filter { it.isDigit() })
        // The server files the code under the bare digits.
        val code = BackendServer.admin("GET", "stand-in/verify-codes?purpose=signup&account=$digits", null)["code"].asString

        // the SMS code, a password, the success page: sign-up finishes and the member is logged in
        until { verify.view != null }
        verify.binding!!.verifyCodeEditText.setText(code)
        verify.binding!!.sendRequestButton.performClick()
        until { host.supportFragmentManager.findFragmentByTag("RegistryCellphonePasswordFragment")?.view != null }
        val password = (host.supportFragmentManager.findFragmentByTag("RegistryCellphonePasswordFragment") as RegistryPasswordFragment).binding!!
        password.registryPasswordEditText.setText("Secret123")
        password.registryPasswordAgainEditText.setText("Secret123")
        password.registryPasswordNextStepButton.performClick()
        until { host.supportFragmentManager.findFragmentByTag("SuccessFragment")?.view != null }
        val success = host.supportFragmentManager.findFragmentByTag("SuccessFragment") as SuccessFragment
        success.requireView().findViewById<Button>(R.id.complete_button)!!.performClick()
        until { host.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        // The saved account is the bare number, not the formatted AccountKey.
        assertEquals(digits, GlobalContext.get().get<ConfigUseCase>().loadAccount())
    }

    @Test
    fun theGoogleButtonSignsUpWithTheGoogleAccountOnceTheAgreementIsTicked() {
        val (host, page) = cellphonePage()
        // Gives Identity a device account for the sign-in sheet. The finally block clears it so
        // later tests do not see it.
        Identity.setDeviceAccount("gina-${UUID.randomUUID()}@example.com")
        try {
            page.binding!!.rememberCheckBox.isChecked = true
            page.requireView().findViewById<android.view.View>(R.id.google_sign_in_constraintLayout)!!.performClick()
            ShadowLooper.idleMainLooper()
            // Calls onActivityResult directly with request code 100, as the host would forward it,
            // since no real sheet returns under Robolectric.
            page.onActivityResult(100, Activity.RESULT_OK, Identity.sheetResult()) // the sheet's answer, as the host forwards it
            until { host.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        } finally {
            Identity.setDeviceAccount(null)
        }
    }

    @Test
    fun theGuestButtonRegistersAGuestWithTheAnonymousFirebaseIdToken() {
        val (host, page) = emailPage()
        // Blanks the saved guest credentials so the click starts with no stored guest; commit
        // writes them before the click happens.
        GlobalContext.get().get<ConfigUseCase>().preferences.edit()
            .putString("almeVia_guest_account", "").putString("almeVia_guest_password", "").commit()
        // A random uid and ID token, cleared in finally, give the guest registration an anonymous
        // user to use.
        FirebaseAuth.setAnonymousAccount(FirebaseUser("uid-${UUID.randomUUID()}", "firebase-id-token-${UUID.randomUUID()}"))
        try {
            page.binding!!.policyApproveCheckBox.isChecked = true
            page.requireView().findViewById<android.view.View>(R.id.guest_button)!!.performClick()
            until { host.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        } finally {
            FirebaseAuth.setAnonymousAccount(null)
        }
    }

    @Test
    fun theCellphonePagesGuestButtonAsksForTheAgreementThenLandsOnTheMainScreenAsAGuest() {
        val (host, page) = cellphonePage()
        val config = GlobalContext.get().get<ConfigUseCase>()
        // isGuestLogin starts false, so reading true after the click shows that the click set it.
        config.preferences.edit().putString("almeVia_guest_account", "").putString("almeVia_guest_password", "")
            .putBoolean("isGuestLogin", false).commit()
        // a carrier bound at the e-invoice platform before (the login screen records it after the login)
        val mobile = "09" + (10000000..99999999).random()
        // Creates a carrier account, a token for it and saved login info, so the guest path runs
        // with a bound carrier already recorded.
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "carrier:$mobile"))["token"].asString
        GlobalContext.get().get<UserPreferences>().saveLoginInfo(token, barcode, mobile, "pass1234", "")
        FirebaseAuth.setAnonymousAccount(FirebaseUser("uid-${UUID.randomUUID()}", "firebase-id-token-${UUID.randomUUID()}"))
        try {
            val guest = page.requireView().findViewById<android.view.View>(R.id.guest_button)!!
            // The first click has no agreement and must be refused without ending the host.
            guest.performClick() // agreement not ticked
            until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }
            val refusal = host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment
            assertEquals(LoginErrorType.PRIVACY_NOT_CONFIRM, refusal.dialogType)
            // dismissNow removes the refusal at once, so the second click is not blocked by it.
            refusal.dismissNow()
            assertFalse(host.isFinishing)

            page.binding!!.rememberCheckBox.isChecked = true
            guest.performClick()
            until { host.isFinishing }
            assertTrue(config.preferences.getBoolean("isGuestLogin", false))
            shadowOf(login).nextStartedActivity // the host's launch, in the plain list
            // Hands the host's result code and intent back to the login screen, as if the host
            // activity had returned.
            shadowOf(login).receiveResult(hostIntent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
            until { login.isFinishing }
            // The login screen finishes and starts MainActivity, so the guest lands on the main
            // screen.
            assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        } finally {
            FirebaseAuth.setAnonymousAccount(null)
        }
    }

    @Test
    fun aCellphonePageRefusesANumberThatIsNotOne() {
        val (host, page) = cellphonePage()
        val binding = page.binding!!
        // "abc" contains no digits, so with the agreement ticked the page must still refuse it and
        // open no verify page.
        binding.inputEditText.setText("abc")
        binding.rememberCheckBox.isChecked = true
        (binding.saveButton as Button).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag("VerifyFragment"))
    }
}
