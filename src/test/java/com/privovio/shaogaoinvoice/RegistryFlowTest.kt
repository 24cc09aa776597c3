// The e-mail registration from the program's start: the launcher's login screen opens the login
// library's host, whose e-mail registry page sends a code; the shared verify-code, set-password and
// success pages then open the account and log in with it.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.dialog3.LoginPage
import app.login.registry.RegistryPasswordFragment
import app.login3.ConfigUseCase
import app.message.viewmodel.SuccessFragment
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import verify.VerifyCodeFragment
import java.util.UUID
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegistryFlowTest {
    /**
     * Clears the global Koin context after each test, so the next launch starts its own.
     */
    @After
    fun close() = stopKoin()

    /**
     * Polls up to 300 times at 20 ms, about 6 s, and simply returns on timeout. The assertions
     * that follow are what fail.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    private fun sentCode(email: String) =
        BackendServer.admin("GET", "stand-in/verify-codes?purpose=signup&account=" + email.replace("@", "%40"), null)["code"].asString

    /** The host from the launcher's login screen, on its e-mail registry page, which sent a code to a new address. */
    private fun verifyPageFromTheLauncher(): Triple<AlmeViaMainActivity, VerifyCodeFragment, String> {
        // Set before the launch, so the launcher is expected to land on the login screen that the
        // cast below relies on.
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        val login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        // Robolectric records the for-result start without running it, so the host is built from
        // that intent here.
        val hostIntent = shadowOf(login).nextStartedActivityForResult.intent
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java, hostIntent).setup().get()
        host.showPage(LoginPage.REGISTRY_EMAIL, false)
        until { host.findViewById<View>(R.id.registry_email_account_editText) != null }

        // A random address makes sure the account does not exist yet.
        val email = "reg-${UUID.randomUUID()}@example.com"
        host.findViewById<EditText>(R.id.registry_email_account_editText)!!.setText(email)
        // Ticked before Next, since the page needs the agreement to send a code.
        host.findViewById<CheckBox>(R.id.policy_approve_checkBox)!!.isChecked = true
        host.findViewById<Button>(R.id.next_step_button)!!.performClick()
        // Waits for the view as well as the fragment, because the tests read its binding.
        until { host.supportFragmentManager.findFragmentByTag("VerifyFragment")?.view != null }
        return Triple(host, host.supportFragmentManager.findFragmentByTag("VerifyFragment") as VerifyCodeFragment, email)
    }

    @Test
    fun anEmailRegistrationSetsThePasswordAndLogsInWithIt() {
        val (host, verify, email) = verifyPageFromTheLauncher()
        val page = verify.binding!!
        assertEquals("驗證碼已寄送至 $email", page.verifyAccountTextView.text.toString())
        assertFalse(page.reSendVerifyCodeButton.isEnabled) // 120 s before a resend

        // a wrong code: the backend's message, the page stays
        val code = sentCode(email)
        // Picks a code certain to differ from the real one: "000001" when the real code is
        // "000000", otherwise "000000".
        page.verifyCodeEditText.setText(if (code == "000000") "000001" else "000000")
        page.sendRequestButton.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("驗證碼錯誤", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        page.verifyCodeEditText.setText(code)
        page.sendRequestButton.performClick()
        // The e-mail flow reuses the password page registered under this tag.
        until { host.supportFragmentManager.findFragmentByTag("RegistryCellphonePasswordFragment")?.view != null }
        val password = (host.supportFragmentManager.findFragmentByTag("RegistryCellphonePasswordFragment") as RegistryPasswordFragment).binding!!
        // Next stays off while both password fields are empty.
        assertFalse(password.registryPasswordNextStepButton.isEnabled)

        // a weak password, then two that differ: the field's error text, no account yet
        password.registryPasswordEditText.setText("abc")
        password.registryPasswordAgainEditText.setText("abc")
        password.registryPasswordNextStepButton.performClick()
        until { password.passwordErrorInfoTextView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, password.passwordErrorInfoTextView.visibility)
        password.registryPasswordEditText.setText("Secret123")
        password.registryPasswordAgainEditText.setText("Secret124")
        password.registryPasswordNextStepButton.performClick()
        until { password.passwordAgainErrorInfoTextView.visibility == View.VISIBLE }
        // The second attempt clears the weak-password error, leaving only the mismatch error
        // visible.
        assertEquals(View.GONE, password.passwordErrorInfoTextView.visibility)
        assertEquals(View.VISIBLE, password.passwordAgainErrorInfoTextView.visibility)

        password.registryPasswordAgainEditText.setText("Secret123")
        password.registryPasswordNextStepButton.performClick()
        until { host.supportFragmentManager.findFragmentByTag("SuccessFragment")?.view != null }
        val success = host.supportFragmentManager.findFragmentByTag("SuccessFragment") as SuccessFragment
        assertEquals("註冊成功！", success.requireView().findViewById<TextView>(R.id.flow_success_textView)!!.text.toString())
        // On the success page the host refuses back presses, so the flow can only end through the
        // complete button.
        assertFalse(host.canBackPressed)

        // complete: the flow's view model logs in with the new account, the host ends with RESULT_OK
        success.requireView().findViewById<Button>(R.id.complete_button)!!.performClick()
        until { host.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        // The account the app keeps is the address that was just registered, which shows the login
        // used it.
        assertEquals(email, GlobalContext.get().get<ConfigUseCase>().loadAccount())
    }

    @Test
    fun anExpiredCodeOffersAResendThatRestartsTheTimers() {
        val (host, verify, email) = verifyPageFromTheLauncher()
        val firstCode = sentCode(email)
        // Shortening the countdown to 1 s makes the next tick expire the code.
        verify.countdownSeconds = 1L
        // Advances the main looper's clock by one second, so the countdown's scheduled tick runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the countdown's next tick
        until { host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") != null }

        val dialog = host.supportFragmentManager.findFragmentByTag("Error_CustomDialog") as SelectionDialogFragment
        assertEquals(LoginErrorType.OPERATION_OVERTIME, dialog.dialogType)
        // Once the code has expired, sending is disabled until a resend.
        assertFalse(verify.binding!!.sendRequestButton.isEnabled)

        // the dialog's resend: a new code, 5 minutes again, the resend button waits again
        (dialog.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A restarted five-minute countdown is near 300 s, so more than 200 shows that the timer
        // was reset and not just left at its expired value.
        until { verify.countdownSeconds > 200L }
        assertTrue(verify.countdownSeconds > 200L)
        assertEquals(120, verify.waitingSeconds)
        // The resend produced a new code on the server, so the first code no longer matches.
        assertNotEquals(firstCode, sentCode(email))
    }
}
