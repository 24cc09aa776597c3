/*
 * Drives the carrier bind and carrier style screens through real activities under Robolectric.
 * BackendServer admin calls create carrier accounts and member tokens and read the captcha
 * currently issued. Each test sets a login method on ConfigUseCase, launches the launcher, and
 * follows each started-activity intent by building the next activity from it. Waits go through
 * until, which idles the main looper until a condition holds. UserPreferences, read through prefs,
 * is the shared state that the bind and style screens write and the assertions read back.
 */
package com.privovio.shaogaoinvoice

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.LoginMethod
import app.invoice.UserPreferences
import app.login3.ConfigUseCase
import app.rating.RatingDialogFragment
import apply.ApplyFragment
import com.privovio.shaogaoinvoice.ui.bind.BindActivity
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.home.style.StyleActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import java.util.UUID

/**
 * The carrier bind from the program's start (a logged-out user without a carrier gets the carrier page on
 * the login screen; its bind opens BindActivity: captcha from the e-invoice platform stand-in, login, carrier
 * recorded, back to the login screen), and the carrier style screen from the home tab's barcode card.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierBindTest {

    /**
     * Koin is stopped after every test so the next test's application can start its global context
     * again.
     */
    @After
    fun close() = stopKoin()

    /**
     * Polls up to 300 times, idling the main looper and sleeping 20 ms between checks, which gives
     * a condition about six seconds. If the condition never holds it returns quietly, and the
     * assertion that follows fails instead.
     */
    private fun until(done: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(20) }
    }

    /**
     * A getter, so each read resolves UserPreferences from the current test's Koin context, not
     * from one left over from an earlier test.
     */
    private val prefs get() = GlobalContext.get().get<UserPreferences>()

    /** The launcher's login screen, its carrier page's bind tapped: the bind page with its captcha loaded. */
    private fun bindPage(): BindActivity {
        // The server must be running before the launcher, since the page returned below is only
        // ready once its captcha has loaded from it.
        BackendServer.startOnce()
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        val login = StartExampleTest.launchLauncher() as FragmentActivity
        assertTrue(login is LoginActivity)
        // single fails unless the logged-out login screen holds exactly one ApplyFragment, the
        // carrier page whose bind button is tapped.
        val apply = login.supportFragmentManager.fragments.single { it is ApplyFragment }
        apply.requireView().findViewById<View>(R.id.bt_apply_enter)!!.performClick()
        // The bind page is started as a plain activity, so its intent is read from the plain
        // started list and BindActivity is built from that intent.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(BindActivity::class.java.name, intent.component!!.className)
        val bind = Robolectric.buildActivity(BindActivity::class.java, intent).setup().get()
        // Returns only once the captcha image holds a bitmap, so a caller can read the matching
        // captcha right away.
        until { bind.findViewById<ImageView>(R.id.iv_captcha)!!.drawable is BitmapDrawable }
        return bind
    }

    private fun submit(bind: BindActivity, mobile: String, password: String, captcha: String) {
        bind.findViewById<EditText>(R.id.et_mobile_phone)!!.setText(mobile)
        bind.findViewById<EditText>(R.id.et_password)!!.setText(password)
        bind.findViewById<EditText>(R.id.et_captcha)!!.setText(captcha)
        bind.findViewById<View>(R.id.bt_submit)!!.performClick()
    }

    /**
     * Reads the captcha the server holds for the UUID stored in UserPreferences. Callers wait for
     * captchaLoading to settle first, so a reloaded captcha is not read before it is issued.
     */
    private fun captcha() = BackendServer.admin("GET", "stand-in/captcha?uuid=" + prefs.getUuid(), null)["captcha"].asString

    @Test
    fun aCarrierBoundFromTheStartIsRecordedAndTheLoginScreenFollows() {
        // A random eight-digit tail gives each run a new number, e.g. 09 plus 12345678 gives
        // 0912345678, so carrier accounts from other runs do not collide.
        val mobile = "09" + (10000000..99999999).random()
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        val bind = bindPage()

        submit(bind, mobile, "pass1234", captcha())
        // The bind answers asynchronously; peek waits without consuming the intent, which the next
        // assertion then takes.
        until { shadowOf(bind).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, shadowOf(bind).nextStartedActivity.component!!.className)
        // A successful bind stores both the barcode the server issued and the carrier password in
        // UserPreferences.
        assertEquals(barcode, prefs.barcode)
        assertEquals("pass1234", prefs.password)
        // the login screen now has the carrier it records after the account login
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A login screen built after the bind has no ApplyFragment, because a carrier is now
        // saved.
        assertTrue(login.supportFragmentManager.fragments.none { it is ApplyFragment })
    }

    @Test
    fun aWrongCaptchaOrPasswordShowsItsErrorAndTheThirdFailureTheRetryDialog() {
        val mobile = "09" + (10000000..99999999).random()
        BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))
        val bind = bindPage()

        // First failure, a wrong captcha: after its toast the captcha reloads. The wait covers
        // both the new bitmap and captchaLoading turning false before the next captcha is read.
        submit(bind, mobile, "pass1234", "wrong")
        until { ShadowToast.getLatestToast() != null }
        assertEquals("驗證碼錯誤", ShadowToast.getTextOfLatestToast())
        until { bind.findViewById<ImageView>(R.id.iv_captcha)!!.drawable is BitmapDrawable && bind.viewModel.captchaLoading.value == false }

        // Second failure, a wrong password with the right captcha: a second toast with its own
        // text, but still no dialog.
        submit(bind, mobile, "nope", captcha())
        until { ShadowToast.shownToastCount() == 2 }
        assertEquals("手機號碼或驗證碼錯誤", ShadowToast.getTextOfLatestToast())
        assertNull(bind.supportFragmentManager.findFragmentByTag("BindActivity"))
        until { bind.viewModel.captchaLoading.value == false }

        // The third failure adds the dialog tagged BindActivity, and nothing has been stored;
        // orEmpty lets a null barcode count as empty.
        submit(bind, mobile, "nope", captcha())
        until { ShadowToast.shownToastCount() == 3 }
        assertNotNull(bind.supportFragmentManager.findFragmentByTag("BindActivity"))
        assertEquals("", prefs.barcode.orEmpty())
    }

    @Test
    fun theCarrierPageOpensTheApplicationPageForAUserWithoutACarrier() {
        BackendServer.startOnce()
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.LOGOUT)
        val login = StartExampleTest.launchLauncher() as FragmentActivity
        val apply = login.supportFragmentManager.fragments.single { it is ApplyFragment }
        // The not-yet-applied button leaves the app. It starts an ACTION_VIEW intent for the
        // application URL from string resources.
        apply.requireView().findViewById<View>(R.id.bt_apply_not)!!.performClick()

        val page = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(login.getString(R.string.mof_apply_carrier_url), page.dataString)
    }

    /** The style screen opened from the home tab's barcode card of a signed-in member. */
    private fun styleScreen(): StyleActivity {
        BackendServer.startOnce()
        // A member token from BackendServer plus saved login info with a barcode lets the
        // launcher, with EMAIL, open the main screen whose home tab shows the barcode card.
        val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
        prefs.saveLoginInfo(token, "/AB+C.12", "0912345678", "pass1234", "")
        GlobalContext.get().get<ConfigUseCase>().setLoginMethod(LoginMethod.EMAIL)
        val main = StartExampleTest.launchLauncher() as FragmentActivity
        main.findViewById<View>(R.id.frag_home_cv_barcode)!!.performClick()
        // The style screen is started for a result, so its intent comes from the for-result list;
        // the test later reads the result code it sets.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(StyleActivity::class.java.name, intent.component!!.className)
        val style = Robolectric.buildActivity(StyleActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return style
    }

    private fun card(style: StyleActivity, position: Int): View {
        val list = style.findViewById<RecyclerView>(R.id.rv_style)!!
        // Measuring and laying out at 1080 by 4000 makes the list bind holders for its positions.
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.vh_carrier_style_cv_carrier)!!
    }

    @Test
    fun aChosenCarrierStyleIsStoredAndALockedOneOpensItsMission() {
        val style = styleScreen()
        // Three styles are listed, and position 2 is the locked one. Its overlay and label must be
        // shown and have a higher z than the card so they draw on top of it.
        assertEquals(3, style.findViewById<RecyclerView>(R.id.rv_style)!!.adapter!!.itemCount)
        val lockedCard = card(style, 2)
        assertTrue("a locked card shows its overlay and label on top of it", listOf(R.id.vh_carrier_style_v_opacity, R.id.vh_carrier_style_tv_locked)
            .all { (lockedCard.parent as View).findViewById<View>(it)!!.run { isShown && z > lockedCard.z } })

        // Tapping the locked card opens a mission dialog. Its negative button leaves
        // carrier2_is_locked true and the stored medium style code at 1.
        card(style, 2).performClick()
        val mission = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        mission.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, prefs.getMediumCarrierStyleCode())
        assertTrue(style.viewModel.userUseCase.userSharedPreferences.preferences.getBoolean("carrier2_is_locked", true))

        // The positive button of the same dialog clears carrier2_is_locked and shows a
        // RatingDialogFragment under the tag StyleActivity.
        card(style, 2).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(style.viewModel.userUseCase.userSharedPreferences.preferences.getBoolean("carrier2_is_locked", true))
        assertTrue(style.supportFragmentManager.findFragmentByTag("StyleActivity") is RatingDialogFragment)

        // Tapped again now that it is unlocked, the card becomes the chosen style: the stored code
        // becomes 3 and the screen's result is RESULT_OK.
        card(style, 2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, prefs.getMediumCarrierStyleCode())
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(style).resultCode)
    }
}
