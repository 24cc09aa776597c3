// The view model comes from the app's own definition (ViewModelDefinitionM), with its own ProfileApi
// and UserPreferences loaded over the Application's graph.
package app.profile

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.di2.ViewModelDefinitionM
import app.invoice.UserPreferences
import app.login3.ConfigUseCase
import app.nickname.NicknameDialogFragment
import app.nickname.NicknameViewModel
import app.preference.PreferenceStore
import com.google.gson.Gson
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/**
 * Robolectric lets a real FragmentActivity and dialog run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class NicknameDialogTest {
    /**
     * Signs a member up on the local backend, swaps the test's API and preferences into Koin, then
     * uses the dialog twice. A blank nickname keeps it open and stores nothing, while 小飛俠
     * dismisses it and is saved.
     */
    @Test
    fun blankNicknameIsRefusedAndANewOneIsKept() = runBlocking {
        BackendServer.startOnce()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val setting = DefaultSetting(BackendSettingSharedPreference(activity.getSharedPreferences("backend", Context.MODE_PRIVATE)))
        // The API uses Retrofit on the setting's domainUrl, which points at the local backend.
        val api: ProfileApi = ProfileWebImpl(Gson(), Retrofit.Builder().baseUrl(setting.domainUrl).addConverterFactory(GsonConverterFactory.create()).build().create(ProfileService::class.java), setting)
        // nanoTime makes each run's address new, so the sign-up cannot hit an existing account.
        val email = "n${System.nanoTime()}@x.tw"
        api.signUpByEmail(email).getOrThrow()
        // The code comes from the server's admin endpoint. The access token goes into the setting
        // the API holds, so the dialog's later call is authorized.
        setting.accessToken = AccessToken(api.signUpCompleteByEmail(email, BackendServer.admin("GET", "stand-in/profile-code?to=$email", null)["code"].asString, "pass1234").getOrThrow().accessToken)
        val prefs = activity.getSharedPreferences("user", Context.MODE_PRIVATE)
        // Adds definitions over the Application's graph; the view model is built by the app's own
        // definition with the parameters passed in.
        loadKoinModules(module {
            single { api }
            single { UserPreferences(ConfigUseCase(activity), PreferenceStore(prefs), activity) }
            viewModel { ViewModelDefinitionM.INSTANCE.invoke(this, it) as NicknameViewModel }
        })
        val dialog = NicknameDialogFragment()
        dialog.show(activity.supportFragmentManager, "n")
        // Runs the pending main-thread work so the dialog's view exists before requireView.
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.dialog_frag_nickname_et_text)!!.setText("  ")
        view.findViewById<View>(R.id.dialog_frag_nickname_tv_confirm)!!.performClick()
        // Waiting in 20 ms steps while draining the main looper gives background work about one
        // second here and two below to land.
        repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(true, dialog.isAdded)
        assertEquals(null, prefs.getString("nickname", null))
        view.findViewById<EditText>(R.id.dialog_frag_nickname_et_text)!!.setText("小飛俠")
        view.findViewById<View>(R.id.dialog_frag_nickname_tv_confirm)!!.performClick()
        repeat(100) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // isAdded being false means the dialog dismissed itself after the save.
        assertEquals(false, dialog.isAdded)
        assertEquals("小飛俠", prefs.getString("nickname", null))
    }
}
