/*
 * Exercises UnlockDialogFragment against BackendServer with a Network built in this class. A
 * member is made with a five-invoice carrier, logged in with a captcha, opened and given mission
 * 3. Koin then receives this Network and the definitions for NetworkHolder and UnlockViewModel.
 * Tests show the dialog with chosen styles, press its button, and wait until it closes or an
 * archive reply arrives. They then read the member's unlocked serials from the server. The
 * interceptor adds the bearer token and counts replies to Carrier/archive.
 */
package com.privovio.shaogaoinvoice

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.di2.BasketFactoryDefinition
import app.di2.ViewModelDefinitionB
import app.invoice.NetworkHolder
import app.network.GrowApi
import app.network.ImageApi
import app.network.InvoiceCarrierApi
import app.network.MoneyApi
import app.network.Network
import app.network.NetworkImpl
import app.unlock.ui.UnlockDialogFragment
import app.unlock.ui.UnlockViewModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import zenlerex.ZenleRex
import zenlerex.ZenleRexModel
import java.util.UUID

/**
 * The unlock dialog a level-up brings, from the launcher on: it lists the new styles and its button
 * archives them on the grow server (the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class MascotUnlockTest {

    /**
     * Starts the server once for the class, before any test logs in through network.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendServer.startOnce()
    }

    @After
    fun stop() = stopKoin()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by memberAtLevelThree; requests through the authorized client before then carry "Bearer
     * " with nothing after it.
     */
    private var token = ""
    /**
     * Lets a test wait for an archive reply that leaves the dialog open, where isAdded alone would
     * give no signal.
     */
    private val archiveAnswers = java.util.concurrent.atomic.AtomicInteger()

    /**
     * A Retrofit service on the base URL held in the string resource url, with Gson conversion and
     * the given client.
     */
    private fun <T> service(url: Int, type: Class<T>, client: OkHttpClient): T = Retrofit.Builder()
        .baseUrl(context.getString(url)).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /** The app's Network on the stand-in, signed in as a new member. */
    private val network: Network = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build()).also {
            // Counted after proceed returns, so the count rises only once a response, refused or
            // not, has come back.
            if (chain.request().url.encodedPath.endsWith("Carrier/archive")) archiveAnswers.incrementAndGet()
        }
    }.build().let { authorized ->
        NetworkImpl(
            Gson(),
            service(R.string.money_api_url, MoneyApi::class.java, OkHttpClient()),
            service(R.string.x_lab_grow_server_url, GrowApi::class.java, authorized),
            service(R.string.x_lab_image_server_url, ImageApi::class.java, authorized),
            service(R.string.x_lab_invoice_server_url, InvoiceCarrierApi::class.java, OkHttpClient()),
        )
    }

    /** A member at level 3 (five invoices, the third style's mission done), with the view model's definitions of the app. */
    private fun memberAtLevelThree() = runBlocking {
        // A ten-digit number, "09" plus eight random digits, so each test gets a new carrier.
        val mobile = "09" + (10000000..99999999).random()
        StartExampleTest.carrierWithInvoices(mobile, 5)
        val uuid = UUID.randomUUID().toString()
        // The captcha is requested under a fresh uuid and read back from the admin endpoint with
        // the same uuid, so the login can pass it.
        network.getMoneyLoginCaptcha(uuid)
        val captcha = BackendServer.admin("GET", "stand-in/captcha?uuid=$uuid", null)["captcha"].asString
        // Stored before openApp and unlockMission run, so those calls act as this member.
        token = network.moneyLogin(mobile, "pass1234", captcha, uuid).body()!!.accessToken
        network.openApp()
        network.unlockMission(3)
        // Loaded after the login, so the single Network already carries the member's token when
        // the dialog's view model resolves it.
        loadKoinModules(module {
            single { network }
            factory { BasketFactoryDefinition.INSTANCE.invoke(this, it) as NetworkHolder }
            factory { ViewModelDefinitionB.INSTANCE.invoke(this, it) as UnlockViewModel }
        })
    }

    private fun show(vararg styles: ZenleRex): UnlockDialogFragment {
        val activity = StartExampleTest.launchLauncher() as FragmentActivity
        val dialog = UnlockDialogFragment()
        dialog.arguments = Bundle().apply {
            // Each style goes in as a ZenleRexModel with count 0 and both flags false, under the
            // argument key the dialog defines.
            putParcelableArrayList(UnlockDialogFragment.ARG_BANANA_LIST, ArrayList(styles.map { ZenleRexModel(it, 0, false, false) }))
        }
        dialog.show(activity.supportFragmentManager, "unlock")
        // Idling lets the show transaction commit, so requireView works for the caller.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun pressAndWait(dialog: UnlockDialogFragment, done: () -> Boolean) {
        dialog.requireView().findViewById<TextView>(R.id.dialog_frag_unlock_btn)!!.performClick()
        // Waits at most 10 seconds, idling the main looper every 20 ms so replies posted to it are
        // handled. On timeout it returns silently and leaves the check to the caller's assertion.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Read with this member's token, so it gives this member's serials.
     */
    private fun unlockedSerials() = runBlocking { network.getUserInfo().body()!!.unlockedSerials }

    @Test
    fun unlockDialogListsTheNewStylesAndArchivesThem() {
        memberAtLevelThree()
        val dialog = show(ZenleRex.BANANA02, ZenleRex.BANANA03)
        val view = dialog.requireView()
        assertEquals("恭喜解鎖 2 個新角色！", view.findViewById<TextView>(R.id.dialog_frag_unlock_tv_message)!!.text.toString())
        val list = view.findViewById<RecyclerView>(R.id.dialog_frag_unlock_rv)!!
        assertEquals(2, list.adapter!!.itemCount)
        // Measuring and laying out the list in a 1000 by 2000 box binds its rows, so
        // findViewHolderForAdapterPosition can return a holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("囂之幼幼班", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.vh_style_stage_content_tv_name)!!.text)

        pressAndWait(dialog) { !dialog.isAdded }
        assertFalse("the dialog closes once the server took the styles", dialog.isAdded)
        // Serials 2 and 3, from BANANA02 and BANANA03, join serial 1, which the member already
        // had.
        assertEquals(listOf(1, 2, 3), unlockedSerials())
    }

    @Test
    fun oneStyleIsArchivedAloneAndARefusedStyleKeepsTheDialogOpen() {
        memberAtLevelThree()
        val single = show(ZenleRex.BANANA02)
        pressAndWait(single) { !single.isAdded }
        assertEquals(listOf(1, 2), unlockedSerials())

        // BANANA05 is above the member's level: the server refuses it and nothing is archived.
        val refused = show(ZenleRex.BANANA03, ZenleRex.BANANA05)
        // One more than the current count, so the wait ends on this press's reply and not on an
        // earlier one.
        val answered = archiveAnswers.get() + 1
        pressAndWait(refused) { archiveAnswers.get() == answered }
        // One more idle lets the main thread handle the refused reply before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(refused.isAdded)
        // Neither style of the refused pair is archived, not even BANANA03, which the first test
        // archives at this level.
        assertEquals(listOf(1, 2), unlockedSerials())
    }
}
