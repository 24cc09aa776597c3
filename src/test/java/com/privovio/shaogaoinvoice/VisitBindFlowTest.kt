// The guest cellphone bind as Android starts it: an Intent to VisitBindActivity with the
// visit_bind_bundle_key bundle, for a guest who signed in with the login library's guest button.
// The phone page asks the backend stand-in for a code, the verify page checks it, the password page
// makes the guest a cellphone member, and the success page's start button ends the flow.
package com.privovio.shaogaoinvoice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.dialog3.LoginMethod
import app.dialog3.LoginPage
import app.login3.ConfigUseCase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import data.provider.LoginDataProvider
import identity.token.TokenApi
import java.util.UUID
import java.util.concurrent.TimeUnit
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
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer

/**
 * Every test signs in a fresh guest and builds a new bind activity with a random phone number, so
 * tests share no backend account. Dialogs are confirmed through ShadowDialog's latest dialog.
 */
@RunWith(RobolectricTestRunner::class)
class VisitBindFlowTest {
    /**
     * Stops the global Koin context after each test, so the next test's application starts with
     * its own definitions.
     */
    @After
    fun close() = stopKoin()

    /**
     * Polls up to 300 times: it idles the main looper, checks the condition, then sleeps 20 ms.
     * That gives background work about six seconds before it throws AssertionError.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    /** Signs a new guest in as the login library's guest button does (anonymous Firebase id token). */
    private fun signInAGuest() {
        // The login method is set to LOGOUT before launching. If the launched screen is not
        // LoginActivity, the cast below throws ClassCastException.
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        val login = StartExampleTest.launchLauncher() as LoginActivity
        login.binding.btAccountLogin.performClick()
        // The account login button only records an activity-for-result intent, since Robolectric
        // does not start activities itself, so that intent is built into AlmeViaMainActivity here.
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java,
            shadowOf(login).nextStartedActivityForResult.intent).setup().get()
        // The registry email page is shown directly, and the guest button is looked up only once
        // it exists in the layout.
        host.showPage(LoginPage.REGISTRY_EMAIL, false)
        until { host.findViewById<View>(R.id.guest_button) != null }
        // commit() writes synchronously, so the overwritten guest account and password keys are in
        // place before the guest button is clicked.
        GlobalContext.get().get<ConfigUseCase>().preferences.edit()
            .putString("almeVia_guest_account", "").putString("almeVia_guest_password", "").commit()
        // A random uid and token keep each guest distinct. The finally block resets the anonymous
        // account to null even if the sign-in times out.
        FirebaseAuth.setAnonymousAccount(FirebaseUser("uid-${UUID.randomUUID()}", "firebase-id-token-${UUID.randomUUID()}"))
        try {
            // The policy checkbox is ticked before the guest button is clicked. The helper returns
            // once the host activity finishes.
            host.findViewById<CheckBox>(R.id.policy_approve_checkBox)!!.isChecked = true
            host.findViewById<View>(R.id.guest_button)!!.performClick()
            until { host.isFinishing }
        } finally {
            FirebaseAuth.setAnonymousAccount(null)
        }
    }

    /** VisitBindActivity started by the Intent its code reads, for the guest signed in. */
    private fun startTheBind(recreated: Boolean = false): AppCompatActivity {
        signInAGuest()
        // The activity is named by a string and loaded by reflection. Its visit_bind_bundle_key
        // bundle sets visit_bind_can_back_pressed_key to true.
        val intent = Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "com.privovio.almevia.view.visitbind.base.VisitBindActivity")
            .putExtra("visit_bind_bundle_key", Bundle().apply { putBoolean("visit_bind_can_back_pressed_key", true) })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // With recreated set, recreate() runs the destroy-and-create cycle of a rotation. The
        // helper returns only once the phone page is resumed again.
        val bind = Robolectric.buildActivity(type, intent).setup().apply { if (recreated) recreate() }.get()
        until { page(bind, "RegistryCellphonePage")?.isResumed == true }
        return bind
    }

    /**
     * Returns null while no fragment carries the tag, which lets tests assert that a page never
     * opened.
     */
    private fun page(activity: AppCompatActivity, tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    private fun resumed(activity: AppCompatActivity, tag: String): View {
        until { page(activity, tag)?.isResumed == true }
        // requireView throws if the page has no view, but a resumed page has one.
        return page(activity, tag)!!.requireView()
    }

    /**
     * Reads the code BackendServer recorded for this phone, so the test can type the real code
     * without any SMS.
     */
    private fun sentCode(phone: String) = BackendServer.admin("GET", "stand-in/sms-codes?phone=$phone", null)["code"].asString

    /**
     * Yields two fixed digits and eight random ones, e.g. 0912345678, so runs rarely reuse a
     * number.
     */
    private fun newPhone() = "09" + (10000000..99999999).random()

    private fun confirmTheDialog() {
        // The cast needs a platform AlertDialog. The looper is idled after the positive click so
        // work posted by its handler runs before the caller checks pages.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** From the phone page to the verify page of a new number; the number. */
    private fun toTheVerifyPage(bind: AppCompatActivity): String {
        val phone = newPhone()
        // Typing a number and pressing next makes the backend send a code. The helper returns once
        // the verify page is resumed.
        bind.findViewById<EditText>(R.id.registry_cellphone_account_editText)!!.setText(phone)
        bind.findViewById<Button>(R.id.next_step_send_request_button)!!.performClick()
        resumed(bind, "VerifyCodePage")
        return phone
    }

    @Test
    fun aGuestBindsACellphoneAndThenLogsInWithIt() {
        val bind = startTheBind()
        val phone = toTheVerifyPage(bind)
        var verify = resumed(bind, "VerifyCodePage")
        // The page shows the number in +886 form with the leading zero dropped: 0912345678 becomes
        // +886 912345678.
        assertEquals("+886 ${phone.trimStart('0')}", verify.findViewById<TextView>(R.id.verify_account_textView)!!.text.toString())
        // The code comes from BackendServer's record, so the right code is entered.
        verify.findViewById<EditText>(R.id.verify_code_editText)!!.setText(sentCode(phone))
        verify.findViewById<Button>(R.id.sendRequest_button)!!.performClick()

        val password = resumed(bind, "RegistryCellphonePasswordPage")
        password.findViewById<EditText>(R.id.registry_password_editText)!!.setText("abc123")
        password.findViewById<EditText>(R.id.registry_password_again_editText)!!.setText("abc123")
        // The same password goes into both fields, with letters and digits, unlike the refused
        // cases in the wrong-code test.
        password.findViewById<Button>(R.id.next_step_button)!!.performClick()

        val success = resumed(bind, "SuccessUsePage")
        val setting = GlobalContext.get().get<Setting>(named("backend2_setting"))
        // A login through LoginDataProvider with the new number and password shows the guest
        // became a cellphone member. getOrThrow fails the test otherwise.
        runBlocking { LoginDataProvider(setting, GlobalContext.get().get<TokenApi>()).cellPhoneLogin(phone, "abc123").getOrThrow() }
        success.findViewById<Button>(R.id.start_button)!!.performClick()
        assertTrue(bind.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        assertEquals(phone, shadowOf(bind).resultIntent.getBundleExtra("visit_bind_result_bundle_key")!!.getString("visit_bind_cellphone_key"))
    }

    @Test
    fun thePhonePageRefusesAMalformedNumberAndOpensItsPrivacyPolicy() {
        val bind = startTheBind(recreated = true) // as on a rotation: still the one phone page
        // After recreate, the fragment manager holds only the restored phone page, not a second
        // copy.
        assertEquals(1, bind.supportFragmentManager.fragments.size)
        val spinner = bind.findViewById<android.widget.Spinner>(R.id.cellphone_countryCode_spinner)!!
        val country = spinner.selectedView as TextView // the country code: flag and whole "+886"
        assertNotNull(country.compoundDrawables[0])
        // The selected text must be wide enough for all of +886 and end inside the spinner's right
        // padding, so the code is not clipped.
        assertTrue(country.layout.width >= country.paint.measureText("+886") && country.right <= spinner.width - spinner.paddingRight)
        // 12-ab holds letters and a dash, so the error text shows and no verify page opens.
        bind.findViewById<EditText>(R.id.registry_cellphone_account_editText)!!.setText("12-ab")
        bind.findViewById<Button>(R.id.next_step_send_request_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, bind.findViewById<View>(R.id.cellphone_account_error_info_textView)!!.visibility)
        assertNull(page(bind, "VerifyCodePage"))

        // The privacy link opens a WebFragment whose AlmeVia_URL_KEY argument is the URL from
        // resources.
        bind.findViewById<TextView>(R.id.privacy_license_text_textView)!!.performClick()
        resumed(bind, "WebFragment")
        assertEquals(bind.getString(R.string.visit_bind_privacy_policy_url), page(bind, "WebFragment")!!.requireArguments().getString("AlmeVia_URL_KEY"))
        // the page its WebView loads: the stand-in's plain page
        val web = page(bind, "WebFragment")!!.requireView().findViewById<android.webkit.WebView>(R.id.web_webView)!!
        // A real HTTP request to the URL the WebView last loaded must answer 200.
        val loaded = java.net.URL(shadowOf(web).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        assertEquals(200, loaded.responseCode)
    }

    @Test
    fun aWrongCodeIsRefusedAndAWeakOrUnmatchedPasswordIsNotSent() {
        val bind = startTheBind()
        val phone = toTheVerifyPage(bind)
        val verify = resumed(bind, "VerifyCodePage")
        val code = sentCode(phone)
        // The wrong code is picked to differ from the sent one: 000000, or 000001 when 000000 was
        // sent.
        verify.findViewById<EditText>(R.id.verify_code_editText)!!.setText(if (code == "000000") "000001" else "000000")
        verify.findViewById<Button>(R.id.sendRequest_button)!!.performClick()
        // The refusal comes as a dialog. After it is confirmed, the test stays on the same verify
        // page.
        confirmTheDialog()
        assertNull(page(bind, "RegistryCellphonePasswordPage"))

        // The right code then succeeds on that page, so a refused attempt does not close it.
        verify.findViewById<EditText>(R.id.verify_code_editText)!!.setText(code)
        verify.findViewById<Button>(R.id.sendRequest_button)!!.performClick()
        val password = resumed(bind, "RegistryCellphonePasswordPage")
        val first = password.findViewById<EditText>(R.id.registry_password_editText)!!
        val again = password.findViewById<EditText>(R.id.registry_password_again_editText)!!
        // abcdef has no digit, so the first field's error shows.
        first.setText("abcdef")
        again.setText("abcdef")
        password.findViewById<Button>(R.id.next_step_button)!!.performClick()
        assertEquals(View.VISIBLE, password.findViewById<View>(R.id.password_error_info_textView)!!.visibility)
        // A valid first password with a different second one hides the first error and shows the
        // second.
        first.setText("abc123")
        again.setText("abc124")
        password.findViewById<Button>(R.id.next_step_button)!!.performClick()
        assertEquals(View.GONE, password.findViewById<View>(R.id.password_error_info_textView)!!.visibility)
        assertEquals(View.VISIBLE, password.findViewById<View>(R.id.password_again_error_info_textView)!!.visibility)
        // Idling runs any posted navigation, so the missing success page is not merely a page
        // still pending.
        ShadowLooper.idleMainLooper()
        assertNull(page(bind, "SuccessUsePage"))
        // the guest is still no cellphone member
        val setting = GlobalContext.get().get<Setting>(named("backend2_setting"))
        // Logging in with the phone fails because the password was never set for it.
        assertTrue(runBlocking { LoginDataProvider(setting, GlobalContext.get().get<TokenApi>()).cellPhoneLogin(phone, "abc123") }.isFailure)
    }

    @Test
    fun aNumberAlreadyBoundIsRefusedByTheBackend() {
        val bind = startTheBind()
        val phone = newPhone()
        // The phone is registered as an account at BackendServer beforehand, so the send request
        // is refused with a dialog.
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to phone, "password" to "abc123"))
        bind.findViewById<EditText>(R.id.registry_cellphone_account_editText)!!.setText(phone)
        bind.findViewById<Button>(R.id.next_step_send_request_button)!!.performClick()
        confirmTheDialog()
        assertNull(page(bind, "VerifyCodePage"))
        // The send button is enabled again after the refusal, so another number can be tried.
        assertTrue(bind.findViewById<Button>(R.id.next_step_send_request_button)!!.isEnabled)
    }

    @Test
    fun aNumberWithoutItsLeadingZeroIsTheSameNumber() {
        val bind = startTheBind()
        val phone = newPhone()
        // The number is typed without its first character, the leading zero.
        bind.findViewById<EditText>(R.id.registry_cellphone_account_editText)!!.setText(phone.removePrefix("0"))
        bind.findViewById<Button>(R.id.next_step_send_request_button)!!.performClick()
        resumed(bind, "VerifyCodePage")
        assertNotNull(sentCode(phone)) // "912..." and "0912..." are sent as the same +886 number
    }

    @Test
    fun theBackKeyOnTheVerifyPageAsksBeforeGivingUpAndReturnsToThePhonePage() {
        val bind = startTheBind()
        toTheVerifyPage(bind)
        // Back asks first: the dialog shows while the verify page is still resumed.
        bind.onBackPressed()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(page(bind, "VerifyCodePage")!!.isResumed)
        // Confirming the dialog removes the verify page and returns to the phone page.
        confirmTheDialog()
        resumed(bind, "RegistryCellphonePage")
        assertNull(page(bind, "VerifyCodePage"))
    }

    @Test
    fun theResendWaitsOutItsIntervalAndAnExpiredCodeSendsThePageBack() {
        val bind = startTheBind()
        toTheVerifyPage(bind)
        val verify = resumed(bind, "VerifyCodePage")
        val resend = verify.findViewById<Button>(R.id.reSend_verifyCode_button)!!
        assertFalse(resend.isEnabled)
        // The looper clock moves 99 s and resend stays disabled, then 10 s more enables it. So the
        // interval ends after 99 s but by 109 s.
        ShadowLooper.idleMainLooper(99, TimeUnit.SECONDS)
        assertFalse(resend.isEnabled)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(resend.isEnabled)

        // the code has run out: sending it shows the overtime dialog, which leaves the page
        verify.findViewById<EditText>(R.id.verify_code_editText)!!.setText("123456")
        verify.findViewById<Button>(R.id.sendRequest_button)!!.performClick()
        confirmTheDialog()
        resumed(bind, "RegistryCellphonePage")
    }

    @Test
    fun aResendAsksForANewCodeAndRestartsTheWait() {
        val bind = startTheBind()
        val phone = toTheVerifyPage(bind)
        val verify = resumed(bind, "VerifyCodePage")
        val resend = verify.findViewById<Button>(R.id.reSend_verifyCode_button)!!
        // 110 s passes the whole resend interval seen in the previous test.
        ShadowLooper.idleMainLooper(110, TimeUnit.SECONDS)
        assertTrue(resend.isEnabled)
        resend.performClick()
        // Resend disables the button again when a new code is asked for. The newest code, read
        // from BackendServer afterwards, is accepted.
        until { !resend.isEnabled }
        verify.findViewById<EditText>(R.id.verify_code_editText)!!.setText(sentCode(phone))
        verify.findViewById<Button>(R.id.sendRequest_button)!!.performClick()
        resumed(bind, "RegistryCellphonePasswordPage")
    }
}
