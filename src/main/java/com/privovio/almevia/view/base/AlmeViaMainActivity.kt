package com.privovio.almevia.view.base

import aaid.AaidTask
import action.LoginAction
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.api.ApiActionHandler
import app.backend.setup.BackendQualifiers
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginPage
import app.dialog3.PageSpec
import app.dialog2.SelectionDialogFragment
import app.login.LoginModule
import app.login3.ConfigUseCase
import app.login.provider.FacebookLoginDataSource
import com.privovio.almevia.style.LoginStyle
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import data.provider.AuthDataProvider
import data.provider.AutoLoginDataProvider
import data.provider.LoginDataProvider
import data.provider.MemberProfileDataProvider
import data.provider.NotificationDataProvider
import kotlinx.coroutines.launch
import loginstate.LoginStateListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import style.ForgotPasswordStyle

/**
 * The login library's host: builds the login presenter (app.login.LoginModule) from the app's
 * providers over the Application's graph (Setting, TokenApi, member-profile webs), shows the login
 * pages one at a time in its page container (each switch on the back stack, named by the page's
 * tag), and ends with the result the presenter hands back, RESULT_OK with its intent once a login
 * has finished.
 */
class AlmeViaMainActivity : AppCompatActivity(), ApiActionHandler, KoinComponent {

    lateinit var presenter: LoginModule

    /** Set by a page that answers the back key itself while its handler [LoginStateListener.isLoggedIn]. */
    var backPressHandler: LoginStateListener? = null

    /** False while a page (a flow's success page) must not be left by the back key. */
    var canBackPressed = true

    /** The look of the login page. */
    var loginStyle = LoginStyle()

    /** What the login page does on opening, when the caller asked for more than the page. */
    var loginAction: LoginAction? = null

    /** The advertising-id task started when the host is created (OnCreateCoroutine). */
    val authorizationLazy: Lazy<AaidTask> = lazy { ServiceProvider(this)() }

    private lateinit var loadingOverlay: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val setting: Setting = get(BackendQualifiers.settingQualifier)
        presenter = LoginModule(this, this, {}, { get<NotificationDataProvider>().updateMemberToken() }, LoginDataProvider(setting, get()),
            AutoLoginDataProvider(setting, get()), FacebookLoginDataSource(this), MemberProfileDataProvider(get(), get()),
            AuthDataProvider(get()), setting)
        canBackPressed = intent.getBundleExtra("AlmeVia_AlmeViaMainActivity_bundle")
            ?.getBoolean("AlmeVia_can_back_pressed_key", true) ?: true
        InitViewReference(this)()
        // The first-use page until a login has succeeded once (LoginManager clears the flag), then the login page.
        if (savedInstanceState == null) showPage(if (ConfigUseCase.getInstance(this).preferences
                .getBoolean("almeVia_isFirstUseAppKey", true)) LoginPage.FIRST_USE else LoginPage.LOGIN, false)
        lifecycleScope.launch { OnCreateCoroutine(this@AlmeViaMainActivity)() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val handler = backPressHandler
                when {
                    !canBackPressed -> Unit
                    handler != null && handler.isLoggedIn() -> handler.onResult()
                    supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
                    else -> finish()
                }
            }
        })
    }

    fun initView() {
        setContentView(R.layout.activity_almevia_main)
        loadingOverlay = findViewById<View>(R.id.almevia_loading_overlay)!!
    }

    /** Shows [page] in place of the page shown now (that one goes on the back stack). */
    fun showPageFragment(from: Fragment, page: PageSpec, popCurrent: Boolean = false) =
        replaceOrShowFragment(from, page.createFragment(), page.tag, popCurrent)

    /** Shows [page]; with [popCurrent] the page shown now leaves the back stack first. */
    fun showPage(page: PageSpec, popCurrent: Boolean) =
        replaceOrShowFragment(supportFragmentManager.findFragmentById(R.id.almevia_page_container),
            page.createFragment(), page.tag, popCurrent)

    /**
     * Shows [to] under [tag] in the page container, unless a page of that tag is shown already;
     * the page [from] (none for the first page) stays on the back stack.
     */
    fun replaceOrShowFragment(from: Fragment?, to: Fragment, tag: String, popCurrent: Boolean = false) {
        val manager = supportFragmentManager
        if (popCurrent) manager.popBackStack()
        else if (manager.findFragmentByTag(tag)?.isAdded == true) return
        manager.beginTransaction().replace(R.id.almevia_page_container, to, tag)
            .apply { if (from != null) addToBackStack(tag) }
            .commit()
    }

    /** Back to [page] where it is on the back stack (or is the first page); else shows it. */
    fun navigateToPage(page: PageSpec) {
        val manager = supportFragmentManager
        val entries = (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it) }
        when {
            entries.any { it.name == page.tag } -> manager.popBackStack(page.tag, 0)
            entries.isNotEmpty() && manager.findFragmentByTag(page.tag) != null ->
                manager.popBackStack(entries.first().id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            else -> showPage(page, false)
        }
    }

    /** The loading overlay over the pages, while a request of the presenter runs. */
    override fun showLoading() {
        runOnUiThread { loadingOverlay.visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        runOnUiThread { loadingOverlay.visibility = View.GONE }
    }

    /** The error dialog the failed step's code picks, shown as the pages' base does (HideKeyboardDialogTask). */
    override fun onApiFailure(code: LoginErrorType, apiAction: LoginApiAction) {
        SelectionDialogFragment.newInstance(code, false, apiAction, null)
            .showDialog(supportFragmentManager, "Error_CustomDialog", true)
    }

    /** The presenter finishes the activity right after; the caller's launcher gets RESULT_OK. */
    override fun finishLogin(intent: Intent) {
        setResult(RESULT_OK, intent)
    }

    override fun startIntent(intent: Intent) = startActivity(intent)

    companion object {
        // The pages' Java listeners switch pages through these (a Kotlin default-argument mask last).
        @JvmStatic
        fun `showPageFragment$default`(activity: AlmeViaMainActivity, from: Fragment, page: PageSpec, popCurrent: Boolean, mask: Int) =
            activity.showPageFragment(from, page, popCurrent && mask and 4 == 0)

        @JvmStatic
        fun switchPage(activity: AlmeViaMainActivity, from: Fragment, page: PageSpec, popCurrent: Boolean, mask: Int) =
            `showPageFragment$default`(activity, from, page, popCurrent, mask)

        @JvmStatic
        fun replaceOrShowFragment(activity: AlmeViaMainActivity, from: Fragment, to: Fragment, tag: String, popCurrent: Boolean, mask: Int) =
            activity.replaceOrShowFragment(from, to, tag, popCurrent && mask and 8 == 0)

        @JvmStatic
        fun `replaceOrShowFragment$default`(activity: AlmeViaMainActivity, from: Fragment, to: Fragment, tag: String, popCurrent: Boolean, mask: Int) =
            replaceOrShowFragment(activity, from, to, tag, popCurrent, mask)

        @JvmStatic
        fun showFragment(activity: AlmeViaMainActivity, from: Fragment, to: Fragment, tag: String, popCurrent: Boolean, mask: Int) =
            replaceOrShowFragment(activity, from, to, tag, popCurrent, mask)

        /** Adds [to] over the page shown now. */
        @JvmStatic
        fun `addFragment$default`(activity: AlmeViaMainActivity, to: Fragment, tag: String, popCurrent: Boolean, mask: Int) =
            activity.replaceOrShowFragment(activity.supportFragmentManager.findFragmentById(R.id.almevia_page_container),
                to, tag, popCurrent && mask and 4 == 0)
    }

    // Verify-code, password and success pages
    /** A host app's style of the verify-code and success pages; none here (the layouts' look). */
    var verifyCodeStyle: theme.ThemeAttribute? = null

    /** A host app's style of the registration pages; none here (the layouts' look). */
    @JvmField var registerStyle: v7.LoginConfig? = null

    // Forgot-password page
    /** The forgot-password page's style; the default keeps the page's own look (its layout's). */
    val forgotPasswordStyle = ForgotPasswordStyle()
}
