// The member's cellphone bind, started as Android starts it (an Intent to the input page), for a
// member who logged in through the login library's login page, against the backend stand-in.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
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
import org.junit.Assert.assertNull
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

    /** A member (e-mail account) logged in through the app's screens; gives its password. */
    private fun member(): String {
        BackendServer.startOnce()
        val email = "mei-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        logIn(email, "Passw0rd")
        return email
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
        member()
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
        logIn(phone, "Passw0rd")
        assertEquals(memberId, memberId())
    }
}
