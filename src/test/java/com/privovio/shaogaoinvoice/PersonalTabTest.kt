/*
 * Drives PersonalFragment as a member reaches it. Each test either stores login and account data
 * through UserPreferences or logs in through the login screens. It then selects the personal item
 * of the bottom navigation and finds the fragment by PersonalFragment.TAG. Tests read the tab's
 * texts, click its items and follow the activities they start through Robolectric's activity
 * shadows, or answer the logout warning. They then check what UserPreferences keeps. Koin is
 * stopped after each test.
 */
package com.privovio.shaogaoinvoice

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.dialog3.LoginMethod
import app.invoice.UserPreferences
import app.login3.ConfigUseCase
import app.nickname.NicknameDialogFragment
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.almevia.view.web.WebActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import login.LoginFragment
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
import ui.personal.PersonalFragment
import ui.personal.WarningBottomFragment
import java.util.UUID

/**
 * The personal tab from the launcher on: a member's main screen, its personal item of the bottom
 * navigation, and what the tab opens (nickname dialog, web pages, share, logout).
 */
@RunWith(RobolectricTestRunner::class)
class PersonalTabTest {

    @After
    fun close() = stopKoin()

    /**
     * Taken from Koin when the test instance is built; the helpers write to this same instance and
     * the assertions read it.
     */
    private val userPreferences = GlobalContext.get().get<UserPreferences>()
    private val prefs = userPreferences.userSharedPreferences.preferences

    /** A signed-in member with a stored profile, on the personal tab of the main screen. */
    private fun personalTab(): PersonalFragment {
        BackendServer.startOnce()
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
        // The tab later shows the barcode and the money e-mail given here.
        userPreferences.saveLoginInfo(token, "/AB12+CD", "0912345678", "pass1234", "money@mof.tw")
        // The name and e-mail given here are what the tab's name and member e-mail fields show.
        userPreferences.saveAccount("7", "香蕉人", "member@mail.tw")
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
        // With a token and the EMAIL method stored, the cast requires the launcher to end on
        // MainActivity.
        val activity = StartExampleTest.launchLauncher() as MainActivity
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_personal
        // Idling runs the transaction the item selection starts, so the tag lookup finds the tab.
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag(PersonalFragment.TAG) as PersonalFragment
    }

    private fun PersonalFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Idles after the click, so whatever the click posts is in place before the caller looks.
     */
    private fun PersonalFragment.click(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theTabShowsTheMembersInfo() {
        val tab = personalTab()
        assertEquals("香蕉人", tab.text(R.id.frag_personal_tv_name))
        assertEquals("member@mail.tw", tab.text(R.id.tv_member_email))
        assertEquals("/AB12+CD", tab.text(R.id.frag_personal_tv_barcode))
        assertEquals("money@mof.tw", tab.text(R.id.tv_money_email))
        assertEquals("1.1.4", tab.text(R.id.tv_app_version))
    }

    private fun until(done: () -> Boolean) {
        // Polls up to 300 times, 20 ms apart (about 6 seconds), and returns quietly when time runs
        // out.
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    /** A member who logged in through the launcher's login screen and the login page, on the personal tab. */
    private fun personalTabAfterALogin(): PersonalFragment {
        val config = GlobalContext.get().get<ConfigUseCase>() // one per process: tests share it
        // LOGOUT and a false first-use flag are the state the cast below needs: the launcher must
        // end on LoginActivity.
        config.setLoginMethod(LoginMethod.LOGOUT)
        config.put("almeVia_isFirstUseAppKey", false)
        config.saveAccount("") // else the page fills in the account saved last
        val login = StartExampleTest.launchLauncher() as LoginActivity
        val mobile = "09" + (10000000..99999999).random() // a carrier bound before (the login screen records it)
        // The server creates the carrier account and returns its barcode. A token for
        // carrier:<mobile> is stored alongside, as for a carrier bound before.
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        userPreferences.saveLoginInfo(BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "carrier:$mobile"))["token"].asString, barcode, mobile, "pass1234", "")
        val email = "nick-${UUID.randomUUID()}@example.com"
        // A fresh e-mail account, so the login page logs in a new member each run.
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        login.binding.btAccountLogin.performClick()
        // The account button starts the host for a result; building the host from that intent lets
        // its result be fed back below.
        val hostIntent = shadowOf(login).nextStartedActivityForResult.intent
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java, hostIntent).setup().get()
        ShadowLooper.idleMainLooper()
        val page = (host.supportFragmentManager.findFragmentByTag("LoginPage") as LoginFragment).binding!!
        page.accountEditText.setText(email)
        page.passwordEditText.setText("Passw0rd")
        page.loginButton.performClick()
        until { host.isFinishing }
        shadowOf(login).nextStartedActivity // the host's launch, in the plain list
        // Hands the host's result code and data back to LoginActivity, as the system would, after
        // which login is expected to finish.
        shadowOf(login).receiveResult(hostIntent, shadowOf(host).resultCode, shadowOf(host).resultIntent)
        until { login.isFinishing }
        // The cast requires the screen reached from login to be MainActivity.
        val main = StartExampleTest.followStarts(login) as MainActivity
        main.binding!!.bottomNavigation.selectedItemId = R.id.navigation_personal
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.findFragmentByTag(PersonalFragment.TAG) as PersonalFragment
    }

    @Test
    fun aNicknameSentFromTheTabIsShownThere() {
        val tab = personalTabAfterALogin()
        tab.click(R.id.frag_personal_iv_set_nickname)
        // The nickname dialog is found in the tab's child fragment manager, under the tab's own
        // TAG.
        val dialog = tab.childFragmentManager.findFragmentByTag(PersonalFragment.TAG) as NicknameDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.dialog_frag_nickname_et_text)!!.setText("小飛俠")
        dialog.requireView().findViewById<View>(R.id.dialog_frag_nickname_tv_confirm)!!.performClick()
        // Waits up to 200 rounds of 20 ms, idling each round, for the dialog to close after
        // confirm.
        repeat(200) { if (dialog.isAdded) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertFalse(dialog.isAdded)
        assertEquals("小飛俠", tab.text(R.id.frag_personal_tv_name))
    }

    @Test
    fun itsItemsOpenTheWebPagesAndTheShareSheet() {
        val tab = personalTab()
        val started = shadowOf(tab.requireActivity())
        // Each item is paired with the title its web page must carry.
        for ((id, title) in listOf(R.id.frag_personal_tv_about_us to "關於我們", R.id.frag_personal_tv_service to "常見問題",
                R.id.frag_personal_tv_give_us to "讓小確幸更好")) {
            tab.click(id)
            // nextStartedActivity consumes the start, so each round reads only the page this click
            // opened.
            val page = started.nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertEquals(title, page.getStringExtra("TITLE"))
            assertTrue(page.getStringExtra("URL")!!.startsWith("http://127.0.0.1:18787/"))
            // the page its WebView loads: the stand-in's plain page under the same title
            // recreated (as on a rotation), the page still holds one web view
            val activity = Robolectric.buildActivity(WebActivity::class.java, page).setup().recreate().get()
            assertEquals(1, activity.supportFragmentManager.fragments.size)
            val web = activity.findViewById<WebView>(R.id.web_webView)!!
            // lastLoadedUrl only records what the WebView was asked to load, so the page is
            // fetched over HTTP here to check its heading.
            assertTrue(java.net.URL(shadowOf(web).lastLoadedUrl).readText().contains("<h1>$title</h1>"))
        }
        tab.click(R.id.frag_personal_tv_share)
        val share = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent carries the
        // share text.
        val text = (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals(tab.getString(R.string.personal_share_text), text)
    }

    private fun answerLogout(tab: PersonalFragment, button: Int) {
        tab.click(R.id.btn_logout)
        // The warning sits in the activity's fragment manager, not the tab's child one; its dialog
        // is an AlertDialog, so its buttons can be pressed.
        val warning = tab.requireActivity().supportFragmentManager.findFragmentByTag(WarningBottomFragment.TAG) as WarningBottomFragment
        (warning.dialog as AlertDialog).getButton(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun logoutClearsTheMemberAndOpensTheLoginScreen() {
        val tab = personalTab()
        val main = tab.requireActivity()
        answerLogout(tab, AlertDialog.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
        val login = StartExampleTest.followStarts(main)
        assertEquals(LoginActivity::class.java, login.javaClass)
        // LoginActivity receives the stored nickname as JSON in EXTRA_JSON, while login state,
        // barcode and nickname are cleared to empty below.
        assertEquals("{\"name\":\"香蕉人\"}", login.intent.getStringExtra(LoginActivity.EXTRA_JSON))
        assertFalse(userPreferences.isLoggedIn)
        assertEquals("", userPreferences.barcode)
        assertEquals("", prefs.getString("nickname", null))
    }

    @Test
    fun aCancelledLogoutKeepsTheMember() {
        val tab = personalTab()
        answerLogout(tab, AlertDialog.BUTTON_NEGATIVE)
        assertFalse(tab.requireActivity().isFinishing)
        // Null means the cancelled warning started no activity.
        assertNull(shadowOf(tab.requireActivity()).nextStartedActivity)
        assertTrue(userPreferences.isLoggedIn)
        assertEquals("/AB12+CD", userPreferences.barcode)
    }
}
