// The forgot-password page from the program's start: the launcher's login screen opens the login
// library's host, whose login page opens this page; a code requested there opens the verify page.
// Then a new password, the success page, and the login with it.
package com.privovio.shaogaoinvoice

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.login.ui.ForgotPasswordFragment
import app.login3.ConfigUseCase
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import handler.LoginResultHandler
import login.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import app.login.registry.RegistryPasswordFragment
import app.message.viewmodel.SuccessFragment
import java.util.UUID

/**
 * Each test starts from the launcher with LOGOUT and follows the account-login tap into
 * AlmeViaMainActivity. It waits on fragments by tag in the host's fragment manager. BackendServer
 * admin calls create accounts and read the codes that were sent.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordPageTest {
    /**
     * Koin is stopped after every test so the next test's application can start its global context
     * again.
     */
    @After
    fun close() = stopKoin()

    /**
     * Polls up to 300 times, idling the main looper with 20 ms sleeps, about six seconds in all;
     * if the condition never holds, the next assertion reports it.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    /** The host from the launcher's login screen, its login page's "forgot password" tapped. */
    private fun forgotPasswordPage(): Pair<AlmeViaMainActivity, ForgotPasswordFragment> {
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        // The first-use key is stored as false before launch; the host's LoginPage fragment is
        // then awaited.
        GlobalContext.get().get<ConfigUseCase>().put("almeVia_isFirstUseAppKey", false)
        val login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        // The host is built from the for-result intent that the login screen's account-login tap
        // started.
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java, shadowOf(login).nextStartedActivityForResult.intent).setup().get()
        val manager = host.supportFragmentManager
        // Both waits need the fragment's view, not just the fragment, because the next step clicks
        // or reads inside it.
        until { manager.findFragmentByTag("LoginPage")?.view != null }
        (manager.findFragmentByTag("LoginPage") as LoginFragment).requireView().findViewById<android.view.View>(R.id.forgot_password_textView)!!.performClick()
        until { manager.findFragmentByTag("ForgotPassword")?.view != null }
        return host to manager.findFragmentByTag("ForgotPassword") as ForgotPasswordFragment
    }

    /**
     * Creates the account with a fixed password and returns the same name, which the page is then
     * filled with.
     */
    private fun account(account: String): String {
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to account, "password" to "Passw0rd"))
        return account
    }

    /** The code the stand-in "sent" to [account] for a forgotten password. */
    private fun sentCode(account: String) =
        BackendServer.admin("GET", "stand-in/verify-codes?purpose=forgot&account=" + account.replace("@", "%40"), null)["code"].asString

    private fun verifyPage(host: AlmeViaMainActivity): VerifyCodeFragment {
        until { host.supportFragmentManager.findFragmentByTag("VerifyFragment") != null }
        return host.supportFragmentManager.findFragmentByTag("VerifyFragment") as VerifyCodeFragment
    }

    /**
     * The error dialog is looked up by its tag in the host, whichever page raised it.
     */
    private fun errorDialog(host: AlmeViaMainActivity): SelectionDialogFragment {
        until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }
        return host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment
    }

    @Test
    fun aCellphoneGetsItsCodeAndTheVerifyPageOpens() {
        val (host, page) = forgotPasswordPage()
        val cellphone = account("09" + (10000000..99999999).random())
        val binding = page.binding!!
        // The send button starts disabled, before a cellphone is typed.
        assertFalse(binding.sendRequestButton.isEnabled)

        // the country-code spinner (one code here, so locked): the code shown, its drop-down row with the flag
        assertEquals("+886", binding.countryCodeSpinner.selectedItem)
        val row = binding.countryCodeSpinner.adapter.getDropDownView(0, null, binding.countryCodeSpinner) as android.widget.TextView
        assertNotNull(row.compoundDrawables[0])
        ShadowLooper.idleMainLooper()
        val code = binding.countryCodeSpinner.selectedView as android.widget.TextView // the closed spinner: flag and whole code
        assertNotNull(code.compoundDrawables[0])
        // The closed spinner's text must be laid out at least as wide as the drawn code and end
        // inside the spinner's right padding, so the code is not clipped.
        assertTrue(code.layout.width >= code.paint.measureText("+886") && code.right <= binding.countryCodeSpinner.run { width - paddingRight })

        binding.forgotPasswordCellphoneEditText.setText(cellphone)
        // The field groups digits as 4, 3 and the rest, so 0912345678 shows as 0912 345 678.
        assertEquals(cellphone.substring(0, 4) + " " + cellphone.substring(4, 7) + " " + cellphone.substring(7),
            binding.forgotPasswordCellphoneEditText.text.toString())
        binding.sendRequestButton.performClick()

        // The verify page receives the cellphone qualifier and the unformatted number, and the
        // code sent for it has six characters.
        val verify = verifyPage(host)
        assertEquals("forgot_password_cellphone", verify.requireArguments().getString("QualifierKey"))
        assertEquals(cellphone, verify.requireArguments().getString("AccountKey"))
        assertEquals(6, sentCode(cellphone).length)
    }

    @Test
    fun anEmailGetsItsCodeByTheKeyboardsDoneThenTheNewPasswordLogsIn() {
        val (host, page) = forgotPasswordPage()
        val email = account("fp-${UUID.randomUUID()}@example.com")
        val binding = page.binding!!
        // Tab 1 switches to email: the email field shows and the cellphone group is hidden.
        binding.tabLayout.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(android.view.View.VISIBLE, binding.forgotPasswordEmailEditText.visibility)
        assertEquals(android.view.View.GONE, binding.cellphoneEditGroup.visibility)

        binding.forgotPasswordEmailEditText.setText(email)
        // The keyboard's done action sends the request without a button tap.
        binding.forgotPasswordEmailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val verify = verifyPage(host)
        assertEquals("forgot_password_email", verify.requireArguments().getString("QualifierKey"))
        assertEquals(email, verify.requireArguments().getString("AccountKey"))

        // the code, a new password, the success page: the account then logs in with the new password
        until { verify.view != null }
        // The code is read from the server only after the verify page's view exists, then
        // submitted with its button.
        verify.binding!!.verifyCodeEditText.setText(sentCode(email))
        verify.binding!!.sendRequestButton.performClick()
        until { host.supportFragmentManager.findFragmentByTag("RegistryCellphonePasswordFragment")?.view != null }
        // The new password page is a RegistryPasswordFragment found under the tag
        // RegistryCellphonePasswordFragment, and both of its fields get the same password.
        val password = (host.supportFragmentManager.findFragmentByTag("RegistryCellphonePasswordFragment") as RegistryPasswordFragment).binding!!
        password.registryPasswordEditText.setText("Newpass123")
        password.registryPasswordAgainEditText.setText("Newpass123")
        password.registryPasswordNextStepButton.performClick()
        until { host.supportFragmentManager.findFragmentByTag("SuccessFragment")?.view != null }
        val success = host.supportFragmentManager.findFragmentByTag("SuccessFragment") as SuccessFragment
        assertEquals("密碼重設成功！", success.requireView().findViewById<android.widget.TextView>(R.id.flow_success_textView)!!.text.toString())
        success.requireView().findViewById<android.widget.Button>(R.id.complete_button)!!.performClick()
        // Completing the success page finishes the host with RESULT_OK, and ConfigUseCase then
        // holds the email as the stored account.
        until { host.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals(email, GlobalContext.get().get<ConfigUseCase>().loadAccount())
    }

    @Test
    fun anEmptyFieldIsRefusedAsTheWrongFormatAndTheResultReachesTheHostsHandler() {
        val (host, page) = forgotPasswordPage()
        val results = mutableListOf<Triple<LoginMethod?, Boolean, LoginErrorCode?>>()
        // Replaces the session store's result handler with one that records each method, success
        // flag and error code reported.
        host.presenter.sessionStore.resultHandler = LoginResultHandler { method, success, code -> results += Triple(method, success, code) }
        val binding = page.binding!!
        // An empty cellphone keeps the button disabled, so the request can only be sent here
        // through the done action.
        binding.forgotPasswordCellphoneEditText.setText("")
        assertFalse(binding.sendRequestButton.isEnabled)

        binding.forgotPasswordCellphoneEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)

        val dialog = errorDialog(host)
        // The empty field is reported as WRONG_FORMAT. Its positive button hands exactly one
        // failure to the handler, with DEFAULT as the method.
        assertEquals(LoginErrorType.WRONG_FORMAT, dialog.dialogType)
        (dialog.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Triple(LoginMethod.DEFAULT, false, LoginErrorCode.WRONG_FORMAT)), results)
        // the page stays, no verify page
        assertTrue(page.isAdded)
        assertEquals(null, host.supportFragmentManager.findFragmentByTag("VerifyFragment"))
    }

    @Test
    fun anUnknownCellphoneShowsItsDialogAndKeepsThePage() {
        val (host, page) = forgotPasswordPage()
        // A random number with no account behind it gets the not-existing-member dialog. The
        // button is enabled again and the forgot-password page stays in place.
        page.binding!!.forgotPasswordCellphoneEditText.setText("09" + (10000000..99999999).random())
        page.binding!!.sendRequestButton.performClick()

        assertEquals(LoginErrorType.MEMBER_IS_NOT_EXISTED_MOBILE_FORGOT, errorDialog(host).dialogType)
        assertTrue(page.binding!!.sendRequestButton.isEnabled)
        assertNotNull(host.supportFragmentManager.findFragmentByTag("ForgotPassword"))
    }
}
