// The view model comes from the app's own definition (InvoiceViewModelDefinition), loaded beside the
// Application's graph with its three use cases until the feature and network modules are started there;
// the login itself (the login library's job) goes through the app's login core.
package com.privovio.shaogaoinvoice.login

import android.app.Activity
import android.content.Intent
import app.di2.InvoiceViewModelDefinition
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import app.login.IsLatestPolling
import app.login3.ConfigUseCase
import app.network.GrowApi
import app.network.ImageApi
import app.network.InvoiceCarrierApi
import app.network.MoneyApi
import app.network.NetworkImpl
import app.notification.IntentExtras
import app.preference.PreferenceStore
import app.ui.callback.LoginViewModel
import com.google.gson.Gson
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import data.provider.LoginDataProvider
import identity.token.IdentityProviderWeb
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @After
    fun close() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val setting: Setting = GlobalContext.get().get(named("backend2_setting"))
    private val user = UserPreferences(ConfigUseCase(app), GlobalContext.get().get<PreferenceStore>(), app)

    /** A member signed in at the stand-in's identity service (tokens into the Setting) and a carrier of the e-invoice platform. */
    private fun memberWithCarrier(verifyCode: String): String = runBlocking {
        BackendServer.startOnce()
        val email = "amy-${UUID.randomUUID()}@example.com"
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to email, "password" to "Passw0rd"))
        LoginDataProvider(setting, IdentityProviderWeb(setting)).emailLogin(email, "Passw0rd").getOrThrow()
        val mobile = "09" + (10000000..99999999).random()
        val barcode = BackendServer.admin("POST", "stand-in/carrier-accounts", mapOf("mobile" to mobile, "password" to "pass1234"))["barcode"].asString
        user.saveLoginInfo("", barcode, mobile, verifyCode, "")
        network.openApp() // a member who has used the app before (e.g. back after a logout)
        barcode
    }

    private fun <T> service(url: Int, type: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + setting.accessToken.originContent).build())
        }.build()
        return Retrofit.Builder().baseUrl(app.getString(url)).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(type)
    }

    private val network by lazy {
        NetworkImpl(Gson(), service(R.string.money_api_url, MoneyApi::class.java),
            service(R.string.x_lab_grow_server_url, GrowApi::class.java), service(R.string.x_lab_image_server_url, ImageApi::class.java),
            service(R.string.x_lab_invoice_server_url, InvoiceCarrierApi::class.java))
    }

    /** Opens the login screen as its callers do, then answers its login-library launch with [resultCode]. */
    private fun loginScreenAnswered(resultCode: Int): LoginActivity {
        loadKoinModules(module {
            single { user }
            single { NetworkHolder(network) }
            single { IsLatestPolling(app, setting, IdentityProviderWeb(setting), 300) {} }
            viewModel { InvoiceViewModelDefinition.INSTANCE.invoke(this, it) as LoginViewModel }
        })
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.newInstance(app, "{}")).setup().get()
        activity.loginLauncher.launch(Intent(app, LoginActivity::class.java))
        val launched = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity // the same launch, in the plain list
        shadowOf(activity).receiveResult(launched.intent, resultCode, null)
        repeat(200) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
            if (activity.isFinishing || activity.viewModel.loading.value == false) return activity
        }
        return activity
    }

    @Test
    fun accountLoginRecordsTheCarrierThenOpensTheMainScreen() {
        val barcode = memberWithCarrier("pass1234")

        val activity = loginScreenAnswered(Activity.RESULT_OK)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(IntentExtras.TargetType.DEFAULT, next.getSerializableExtra("TARGET_TYPE"))
        assertTrue(activity.isFinishing)
        // the carrier now stands on the member at the grow server
        assertEquals(barcode, runBlocking { network.getUserInfo() }.body()!!.barcode)
    }

    @Test
    fun aRefusedCarrierRecordKeepsTheLoginScreen() {
        memberWithCarrier("wrong-code")
        val refused = loginScreenAnswered(Activity.RESULT_OK)
        assertFalse(refused.isFinishing)
        assertNull(shadowOf(refused).nextStartedActivity)
        assertEquals(android.view.View.GONE, refused.binding.clRecording.visibility)
    }
}
