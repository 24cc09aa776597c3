/*
 * Runs the rating dialog under Robolectric against the backend server, with its view model built
 * by ViewModelDefinitionF from a Koin module that each test loads itself. member() creates a fresh
 * carrier account through the server's admin calls, logs in with a captcha to get a bearer token,
 * and only then loads the module. The Retrofit services read that token on every request.
 * showAndClick() shows a new dialog, clicks one of its views and waits for the dialog to leave the
 * fragment manager. The tests cover an unreachable server and a second unlock of the rating
 * mission.
 */
package com.privovio.shaogaoinvoice

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di2.ViewModelDefinitionF
import app.invoice.NetworkHolder
import app.network.AuthInterceptor
import app.network.GrowApi
import app.network.ImageApi
import app.network.InvoiceCarrierApi
import app.network.MoneyApi
import app.network.Network
import app.network.NetworkImpl
import app.rating.RatingDialogFragment
import app.rating.RatingViewModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import java.util.UUID

/**
 * The rating dialog (its like path runs from the guide tab in GuideTabTest) with its view model from the app's
 * definition (ViewModelDefinitionF), unlocking the rating mission at the member server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {

    /**
     * Clears the global Koin context after each test, so modules loaded by one test do not remain
     * for the next.
     */
    @After
    fun close() = stopKoin()

    /**
     * A field initializer, so JUnit's new instance per test method launches a fresh launcher
     * activity for each test.
     */
    private val activity = StartExampleTest.launchLauncher() as FragmentActivity

    /**
     * The interceptor reads this field inside intercept(), so the token set later in member()
     * reaches services that were built before it.
     */
    private var token = ""

    private fun <T> service(url: Int, type: Class<T>) = Retrofit.Builder().baseUrl(activity.getString(url))
        .client(OkHttpClient.Builder().addInterceptor(object : AuthInterceptor {
            // OkHttp's header() replaces any Authorization value already on the request rather
            // than adding a second one.
            override fun intercept(chain: okhttp3.Interceptor.Chain) =
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /**
     * Built at construction, before any login, which works only because the header is computed per
     * request.
     */
    private val network: Network = NetworkImpl(Gson(), service(R.string.money_api_url, MoneyApi::class.java),
        service(R.string.x_lab_grow_server_url, GrowApi::class.java), service(R.string.x_lab_image_server_url, ImageApi::class.java),
        service(R.string.x_lab_invoice_server_url, InvoiceCarrierApi::class.java))

    /** A carrier member who opened the app (as the launch does). */
    private fun member() = runBlocking {
        // The range always gives eight digits, so the number always has ten characters, e.g. "09"
        // + 12345678 = "0912345678"; it is random so each run uses a new account.
        val mobile = "09" + (10000000..99999999).random()
        BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))
        val uuid = UUID.randomUUID().toString()
        // This call and the admin read below use the same uuid, which is how the login can pass
        // the matching captcha.
        network.getMoneyLoginCaptcha(uuid)
        val captcha = BackendServer.admin("GET", "stand-in/captcha?uuid=$uuid", null)["captcha"].asString
        // body() is null on a failed login, so !! fails the test there instead of leaving the
        // token unset.
        token = network.moneyLogin(mobile, "pass1234", captcha, uuid).body()!!.accessToken
        network.openApp()
        // Loaded after the login, so NetworkHolder wraps a network that already carries the
        // member's token.
        loadKoinModules(module {
            single { NetworkHolder(network) }
            viewModel { ViewModelDefinitionF.INSTANCE.invoke(this, it) as RatingViewModel }
        })
    }

    private fun showAndClick(id: Int): RatingDialogFragment {
        val dialog = RatingDialogFragment()
        dialog.show(activity.supportFragmentManager, "PersonalFragment")
        // Lets the show transaction run so requireView() has a view to search.
        ShadowLooper.idleMainLooper()
        dialog.requireView().findViewById<View>(id)!!.performClick()
        // Polls up to 200 times at 20 ms, about 4 s. It returns early once the tag is gone and
        // otherwise returns the still-added dialog, so callers check isAdded themselves.
        repeat(200) {
            if (activity.supportFragmentManager.findFragmentByTag("PersonalFragment") == null) return dialog
            // The sleep gives network work off the main thread time to finish before the next
            // idle.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return dialog
    }

    @Test
    fun anUnreachableServerLeavesTheDialogOpenWithoutACrash() {
        // Port 1 on localhost with no interceptor, so every call fails to connect.
        fun <T> unreachable(type: Class<T>) = Retrofit.Builder().baseUrl("http://localhost:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(type)
        loadKoinModules(module {
            single { NetworkHolder(NetworkImpl(Gson(), unreachable(MoneyApi::class.java), unreachable(GrowApi::class.java),
                unreachable(ImageApi::class.java), unreachable(InvoiceCarrierApi::class.java))) }
            viewModel { ViewModelDefinitionF.INSTANCE.invoke(this, it) as RatingViewModel }
        })
        // Whatever escapes to this thread's uncaught handler is captured, and the finally block
        // restores the previous handler even if showAndClick throws.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var crash: Throwable? = null // what would end the app on a device
        thread.setUncaughtExceptionHandler { _, e -> crash = e }
        val dialog = try { showAndClick(R.id.btn_i_like) } finally { thread.uncaughtExceptionHandler = handler }

        assertNull(crash)
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity.application).nextStartedActivity.dataString)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun feedbackFormAfterTheMissionIsDoneReportsTheRefusedUnlock() {
        member()
        showAndClick(R.id.btn_i_like)
        // Consumes the first click's started intent, so the assertion below reads the intent from
        // the second click.
        shadowOf(activity.application).nextStartedActivity
        var result: Boolean? = null
        // The result is read right after the second click, while the dialog's view model is still
        // reachable.
        val dialog = showAndClick(R.id.tv_banana).also { result = it.viewModel.result.value }

        assertEquals(activity.getString(R.string.app_rating_url), shadowOf(activity.application).nextStartedActivity.dataString)
        // The first like already unlocked the mission, so the server refuses a second unlock and
        // the result is false.
        assertFalse("a mission counts once", result!!)
        assertFalse(dialog.isAdded)
    }
}
