package com.privovio.almevia.view.base

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiActionHandler
import app.auth.AuthorizationWeb
import app.backend.setup.BackendQualifiers
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.toErrorType
import app.dialog2.SelectionDialogFragment
import app.login.LoginModule
import app.login.provider.LoginDataSource
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.shaogaoinvoice.R
import data.provider.AuthDataProvider
import data.provider.AutoLoginDataProvider
import data.provider.LoginDataProvider
import data.provider.MemberProfileDataProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The login library's host: builds the login presenter (app.login.LoginModule) from the app's
 * providers over the Application's graph (Setting, TokenApi, member-profile webs) and ends with the
 * result the presenter hands back, RESULT_OK with its intent once a login has finished.
 */
class AlmeViaMainActivity : AppCompatActivity(), ApiActionHandler, KoinComponent {

    lateinit var presenter: LoginModule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val setting: Setting = get(BackendQualifiers.settingQualifier)
        presenter = LoginModule(this, this, {}, {}, LoginDataProvider(setting, get()),
            AutoLoginDataProvider(setting, get()), facebook, MemberProfileDataProvider(get(), get()),
            AuthDataProvider(AuthorizationWeb(setting)), setting)
        setContentView(FrameLayout(this).apply { id = R.id.almevia_page_container })
    }

    /** The login page's loading overlay; no page is shown yet (see the README). */
    override fun showLoading() {}

    override fun hideLoading() {}

    /** The error dialog the failed step's code picks, shown as the pages' base does (HideKeyboardDialogTask). */
    override fun showError(code: LoginErrorCode, source: LoginApiAction?) {
        SelectionDialogFragment.newInstance(code.toErrorType(), false, source ?: LoginApiAction.DEFAULT, null)
            .showDialog(supportFragmentManager, "Error_CustomDialog", true)
    }

    /** The presenter finishes the activity right after; the caller's launcher gets RESULT_OK. */
    override fun finishLogin(intent: Intent) {
        setResult(RESULT_OK, intent)
    }

    private companion object {
        /** No Facebook sheet runs in this host (G10 signs in through its own stand-in activity). */
        val facebook = object : LoginDataSource {
            override fun login(onSuccess: (Any?) -> Unit, onError: (Any?, LoginErrorCode, LoginApiAction) -> Unit) =
                onError(null, LoginErrorCode.LOGIN_CANCEL, LoginApiAction.FACEBOOK_SDK_LOGIN)
        }
    }

    // G06/G07 pages
    /** The register style of the registry pages; a host app may set one, none keeps their layouts' look. */
    var registerStyle: v7.LoginConfig? = null
}
