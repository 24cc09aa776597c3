package com.privovio.shaogaoinvoice

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.di2.AccountFactoryDefinition
import app.di2.BasketFactoryDefinition
import app.di2.FeatureModuleInBuild
import app.di2.LoginFactoryDefinition
import app.di2.ServiceFactoryDefinition
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.NetworkHolder
import app.invoice.UserPreferences
import app.login3.ConfigUseCase
import app.network.GrowApi
import app.network.ImageApi
import app.network.InvoiceCarrierApi
import app.network.MoneyApi
import app.network.MoneyApiProvider
import app.network.Network
import app.network.NetworkImpl
import app.preference.PreferenceStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.privovio.shaogaoinvoice.ui.main.model.OpenPrizeStatusData
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer
import ui.main.MainViewModel
import zenlerex.ZenleRex
import java.util.UUID

/**
 * The main screen's start: MainViewModel from the app's graph opens the app at the grow server (the
 * backend stand-in), reads the member, and publishes either the mascot levels above the unlocked
 * styles or remote config's lottery status of the drawn period.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun close() {
        publishStatus(null)
        stopKoin()
    }

    companion object {
        /**
         * What the network, repository and login modules bind (not in the Application's graph yet),
         * built as they build it: the grow and image calls carry the member's token (MoneyApiProvider).
         */
        fun networkAndLogin(context: Context) = module {
            fun <T> service(url: Int, type: Class<T>, client: OkHttpClient) = Retrofit.Builder()
                .baseUrl(context.getString(url)).client(client).addConverterFactory(GsonConverterFactory.create()).build().create(type)
            single { Gson() }
            single { ConfigUseCase(androidContext()) }
            factory { AccountFactoryDefinition.INSTANCE.invoke(this, it) as UserPreferences }
            single<Network> {
                val authorized = OkHttpClient.Builder().addInterceptor(MoneyApiProvider(get())).build()
                NetworkImpl(get(), service(R.string.money_api_url, MoneyApi::class.java, OkHttpClient()),
                    service(R.string.x_lab_grow_server_url, GrowApi::class.java, authorized),
                    service(R.string.x_lab_image_server_url, ImageApi::class.java, authorized),
                    service(R.string.x_lab_invoice_server_url, InvoiceCarrierApi::class.java, OkHttpClient()))
            }
            factory { BasketFactoryDefinition.INSTANCE.invoke(this, it) as NetworkHolder }
            factory { ServiceFactoryDefinition.INSTANCE.invoke(this, it) as InvoiceRemoteDataSource }
            factory { LoginFactoryDefinition.INSTANCE.invoke(this, it) as InvoiceRepository }
        }

        /** A member signed in (the token stored as the login stores it). */
        fun signIn(prefs: SharedPreferences) {
            BackendServer.startOnce()
            val token = BackendServer.admin("POST", "stand-in/tokens", mapOf("subject" to "member:" + UUID.randomUUID()))["token"].asString
            prefs.edit().putString("access_token", token).commit()
        }

        fun publishStatus(json: String?) {
            FirebaseRemoteConfig.publish("openPrizeStatus", json)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    init {
        loadKoinModules(listOf(networkAndLogin(RuntimeEnvironment.getApplication()), FeatureModuleInBuild.module))
    }

    private val prefs = GlobalContext.get().get<PreferenceStore>().preferences

    /** MainViewModel as the main screen gets it, after its start has run to the end. */
    private fun started(): MainViewModel {
        val viewModel = GlobalContext.get().get<MainViewModel>()
        viewModel.openApp()
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }) return viewModel
            Thread.sleep(20)
        }
        throw AssertionError("the start did not end")
    }

    @Test
    fun startPublishesTheDrawnPeriodAndKeepsIt() {
        signIn(prefs)
        publishStatus("""{"period":"11402","status":1,"message":"開獎囉"}""")

        val viewModel = started()
        assertEquals(OpenPrizeStatusData("11402", 1, "開獎囉"), viewModel.openPrizeStatus.value)
        assertEquals("11402", prefs.getString("latest_can_lottery_period", null))
        assertNull(viewModel.levels.value)
    }

    @Test
    fun levelsAboveTheUnlockedStylesComeInsteadOfTheLotteryStatus() = runBlocking {
        signIn(prefs)
        val network = GlobalContext.get().get<Network>()
        network.openApp()
        network.unlockMission(3)
        network.unlockMission(6)
        publishStatus("""{"period":"11402","status":1,"message":"開獎囉"}""")

        val viewModel = started()
        assertEquals(listOf(ZenleRex.BANANA02, ZenleRex.BANANA03), viewModel.levels.value!!.map { it.style })
        assertNull(viewModel.openPrizeStatus.value)
        assertNull(prefs.getString("latest_can_lottery_period", null))
    }

    @Test
    fun nothingIsPublishedForACompletedPeriodABrokenStatusOrARefusedOpen() {
        signIn(prefs)
        publishStatus("""{"period":"11402","status":1,"message":"開獎囉"}""")
        prefs.edit().putBoolean("11402_lottery_is_complete", true).commit()
        assertNull(started().openPrizeStatus.value)
        assertNull(prefs.getString("latest_can_lottery_period", null))

        for (broken in listOf("{\"period\": 11402, \"status\": ", "")) {
            publishStatus(broken)
            assertNull(started().openPrizeStatus.value)
        }

        publishStatus("""{"period":"11404","status":1,"message":"開獎囉"}""")
        prefs.edit().remove("access_token").commit()
        val refused = started()
        assertNull(refused.openPrizeStatus.value)
        assertNull(refused.levels.value)
    }
}
