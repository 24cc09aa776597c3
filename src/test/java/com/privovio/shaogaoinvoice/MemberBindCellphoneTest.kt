// The member's cellphone bind, started as Android starts it (an Intent to the input page), for a
// member who logged in through the login library's login page, against the backend stand-in.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import app.backend.setup.BackendQualifiers
import app.dialog3.LoginMethod
import app.login3.ConfigUseCase
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity
import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import login.LoginFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MemberBindCellphoneTest {
    @After
    fun close() = stopKoin()

    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    private fun newPhone() = "09" + (10000000..99999999).random()

    private fun memberId() = GlobalContext.get().get<Setting>(BackendQualifiers.settingQualifier).identityToken.memberId

    /** A login through the launcher's login screen and the login library's login page. */
    private fun logIn(account: String, password: String) {
        val config = GlobalContext.get().get<ConfigUseCase>()
        config.setLoginMethod(LoginMethod.LOGOUT)
        config.put("almeVia_isFirstUseAppKey", false)
        config.saveAccount("") // a remembered account would have the page rewrite the typed one
        // earlier starts would be followed from the launcher
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java, shadowOf(login).nextStartedActivityForResult.intent).setup().get()
        ShadowLooper.idleMainLooper()
        val page = (host.supportFragmentManager.findFragmentByTag("LoginPage") as LoginFragment).binding!!
        page.accountEditText.setText(account)
        page.passwordEditText.setText(password)
        page.loginButton.performClick()
        until { host.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
    }

    /**
     * A member (e-mail account) logged in through the app's screens; gives its password (one of its own:
     * the login page asks a captcha past three attempts with one password).
     */
    private fun member(): String {
        BackendServer.startOnce()
        val email = "mei-${UUID.randomUUID()}@example.com"
        val password = "Pw-" + UUID.randomUUID()
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to password))
        logIn(email, password)
        return password
    }

    private fun inputPage(): MemberBindCellphoneInputActivity {
        val context = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MemberBindCellphoneInputActivity::class.java,
            Intent(context, MemberBindCellphoneInputActivity::class.java)).setup().get()
    }

    private var verifyIntent: Intent? = null

    /** The input page's Next with [phone]; gives the verify page it opens. */
    private fun MemberBindCellphoneInputActivity.next(phone: String): MemberBindCellphoneVerifyActivity {
        binding.phoneEditText.setText(phone)
        binding.nextStepButton.performClick()
        // starts of other screens (the launcher's) stand before it in the shared list
        until {
            val started = shadowOf(this).nextStartedActivityForResult?.intent
            if (started?.component?.className == MemberBindCellphoneVerifyActivity::class.java.name) verifyIntent = started
            verifyIntent != null
        }
        return Robolectric.buildActivity(MemberBindCellphoneVerifyActivity::class.java, verifyIntent).setup().get()
    }

    private fun MemberBindCellphoneVerifyActivity.enter(code: String) {
        binding.codeEditText.setText(code)
        binding.nextStepButton.performClick()
    }

    private fun smsCode(phone: String) = BackendServer.admin("GET", "stand-in/sms-codes?phone=$phone", null)["code"].asString

    /** The dialog the page shows next, its title (the error dialogs show their text as title). */
    private fun nextDialogTitle(): String {
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString()
    }

    @Test
    fun aMemberBindsACellphoneAndThenLogsInWithIt() {
        val password = member()
        val memberId = memberId()
        val input = inputPage()
        assertFalse(input.binding.nextStepButton.isEnabled)
        val phone = newPhone()

        val verify = input.next(phone)
        assertTrue(verify.binding.cellphoneText.text.toString(), verify.binding.cellphoneText.text.contains(phone.substring(1)))
        val code = smsCode(phone)
        verify.enter(if (code == "000000") "111111" else "000000")
        assertEquals(verify.getString(R.string.almevia_verify_code_wrong), nextDialogTitle())
        assertFalse(verify.isFinishing)

        verify.enter(code)
        until { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        shadowOf(input).receiveResult(verifyIntent, Activity.RESULT_OK, null)
        assertTrue(input.isFinishing)

        // the phone is now a login of the same member
        logIn(phone, password)
        assertEquals(memberId, memberId())
    }

    @Test
    fun theInputPageWantsANumberAndRefusesMalformedOrTakenOnes() {
        member()
        val input = inputPage()
        input.binding.phoneEditText.setText("   ")
        assertFalse(input.binding.nextStepButton.isEnabled)

        // refused on the device, before any request
        input.binding.phoneEditText.setText("12345")
        assertTrue(input.binding.nextStepButton.isEnabled)
        input.binding.nextStepButton.performClick()
        assertEquals(input.getString(R.string.almevia_wrong_format_title), nextDialogTitle())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // a number that already is some member's login, sent from the keyboard's Done
        val taken = newPhone()
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to taken, "password" to "Other123"))
        input.binding.phoneEditText.setText(taken)
        input.binding.phoneEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(input.getString(R.string.almevia_already_registry_mobile), nextDialogTitle())
        val started = generateSequence { shadowOf(input).nextStartedActivityForResult?.intent?.component?.className }.toList()
        assertFalse(MemberBindCellphoneVerifyActivity::class.java.name in started)
        assertFalse(input.isFinishing)
    }

    @Test
    fun theVerifyPageResendsACodeAndAsksBeforeGivingUp() {
        member()
        val input = inputPage()
        val phone = newPhone()
        val verify = input.next(phone)
        assertFalse(verify.binding.nextStepButton.isEnabled)

        // a resent code replaces the first one
        val first = smsCode(phone)
        var second = first
        repeat(5) { if (second == first) {
            verify.binding.resendButton.performClick()
            until { smsCode(phone) != second }
            second = smsCode(phone)
        } }
        assertNotEquals(first, second)
        verify.enter(first)
        assertEquals(verify.getString(R.string.almevia_verify_code_wrong), nextDialogTitle())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // the toolbar's close asks first: continue stays, give up leaves without binding
        verify.binding.toolbar.toolbar.getChildAt(0).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(verify.getString(R.string.almevia_give_up_verify_title), shadowOf(ask).title.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(verify.isFinishing)
        verify.binding.toolbar.toolbar.getChildAt(0).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(verify.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertFalse(input.isFinishing)
    }
}
