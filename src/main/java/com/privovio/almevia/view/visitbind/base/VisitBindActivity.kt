/*
 * Hosts the visit-bind flow and starts it on RegistryCellphoneFragment. It reads the back-press
 * lock and VisitBindParam from saved state and then from the launching intent's bundle, and copies
 * the param's appId into the Koin-provided Setting. Fragments call back through BindHost and
 * BackPressHost to register a BackPressHandler or toggle whether back is allowed, and
 * onBackPressed checks both. Style and theme settings come from the param, or from built-in
 * defaults when there is none. SMS user-consent results go through SmsConsent to the shared view
 * model.
 */
package com.privovio.almevia.view.visitbind.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import app.account.RegistryCellphoneFragment
import app.backend.setup.BackendQualifiers
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.almevia.module.sms.SmsMessageConsentReceiver
import com.privovio.shaogaoinvoice.R
import host.BackPressHandler
import host.BackPressHost
import host.BindHost
import host.StyleSettingProvider
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import param.VisitBindParam
import sms.SmsConsent
import style.ButtonStyle
import style.StyleSetting
import style.ThemeSetting
import app.shared.SharedViewModel as RegistryPasswordViewModel

/**
 * Visit bind account host activity.
 */
internal class VisitBindActivity : AppCompatActivity(), BindHost, StyleSettingProvider, BackPressHost {

    /**
     * Marked volatile so that a handler set through updateBackPressHandler is seen by
     * onBackPressed even if it is set from another thread.
     */
    @Volatile
    private var backPressHandler: BackPressHandler? = null

    /**
     * Defaults to true, so back works unless a bundle or updateCanBackPressed says otherwise.
     */
    private var canBackPressed = true

    /**
     * Null until a bundle supplies it; while null, styleSetting and themeSetting fall back to
     * their defaults.
     */
    private var visitBindParam: VisitBindParam? = null

    private var smsReceiver: SmsMessageConsentReceiver? = null

    private val viewModel: RegistryPasswordViewModel by viewModel()

    /**
     * Computed on every read, so each access with no param builds a new default StyleSetting.
     */
    override val styleSetting: StyleSetting
        get() {
            // The elvis operator applies to the let result, so the defaults are used whenever the
            // param is absent or its styleSetting is null.
            return visitBindParam?.let {
                it.styleSetting
            } ?: run {
                ButtonStyle.Builder().let { builder ->
                    StyleSetting(
                        normalBackgroundColorId = R.color.visit_bind_normal_backgroundColor,
                        titleTextColorId = R.color.visit_bind_generalTextColor,
                        countryCodeSpinnerTextColorId = R.color.visit_bind_countryCode_spinner_textColor,
                        countryCodeSpinnerBackgroundColorId = R.color.visit_bind_cellphone_divideLineColor,
                        generalTextColorId = R.color.visit_bind_generalTextColor,
                        editTextTextColorId = android.R.color.black,
                        editTextHintTextColorId = R.color.visit_bind_editText_hint_textColor,
                        editTextBorderColorId = android.R.color.transparent,
                        editTextBorderWidthId = R.dimen.visit_bind_editText_borderWidth,
                        editTextBackgroundColorId = android.R.color.white,
                        editTextBackgroundColorId_error = R.color.visit_bind_editText_error_color,
                        editTextTextColorId_error = R.color.visit_bind_editText_error_color,
                        editTextVerifyHintDivideLineBackgroundColorId = R.color.visit_bind_cellphone_divideLineColor,
                        nextStepButtonStyle = builder.build(),
                        enable = true
                    )
                }
            }
        }

    override val themeSetting: ThemeSetting
        get() {
            return visitBindParam?.let {
                it.themeSetting
            } ?: run {
                // The focus and unfocus button styles are built from untouched builders; only the
                // disabled-focus builder gets custom colors and a border width.
                ButtonStyle.Builder().let { focusButtonStyleBuilder ->
                    ButtonStyle.Builder().let { unFocusButtonStyleBuilder ->
                        ButtonStyle.Builder().apply {
                            backgroundColor = R.color.login_library_color_9E9E9E
                            disabledTextColor = R.color.login_library_color_757575
                            textColor = R.color.login_library_color_757575
                            pressedBackgroundColor = R.color.login_library_color_FFFFFF
                            pressedTextColor = R.color.login_library_color_FFFFFF
                            pressedBorderColor = R.color.login_library_color_FFFFFF
                            borderWidth = R.dimen.almevia_un_focus_button_borderWidth
                        }.let { disableFocusButtonStyleBuilder ->
                            ThemeSetting(
                                R.color.almevia_generalTextColor,
                                R.color.almevia_normal_backgroundColor,
                                R.color.almevia_generalTextColor,
                                R.color.almevia_generalTextColor,
                                R.color.almevia_verify_account_textColor,
                                R.color.almevia_generalTextColor,
                                android.R.color.white,
                                android.R.color.black,
                                R.color.almevia_editText_hint_textColor,
                                android.R.color.transparent,
                                R.dimen.almevia_editText_borderWidth,
                                R.color.almevia_reSend_verifyCode_textColor,
                                R.color.almevia_reSend_verifyCode_waiting_textColor,
                                2131231003,
                                R.color.almevia_generalTextColor,
                                focusButtonStyleBuilder.build(),
                                unFocusButtonStyleBuilder.build(),
                                true,
                                disableFocusButtonStyleBuilder.build()
                            )
                        }
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.visit_bind_activity_visit_bind)
        // The receiver is registered before any fragment is added and is released in onDestroy.
        smsReceiver = SmsConsent.registerSmsReceiver(this)
        // Saved state is applied first and the intent bundle second, so the intent's values win
        // whenever that bundle exists.
        applyBundle(savedInstanceState)
        applyBundle(intent.getBundleExtra("visit_bind_bundle_key"))
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container_fragmentContainerView, RegistryCellphoneFragment(), "RegistryCellphonePage")
            }
        }
    }

    private fun applyBundle(bundle: Bundle?) {
        bundle ?: return
        // A missing key yields true, so back-press stays allowed.
        canBackPressed = bundle.getBoolean("visit_bind_can_back_pressed_key", true)
        // The assignment is unconditional: a bundle without this key sets visitBindParam to null,
        // even if an earlier bundle had set it.
        visitBindParam = bundle.getParcelable("visit_bind_use_param_key")
        visitBindParam?.let {
            // The param's appId is written into the Setting that Koin resolves for the settings
            // qualifier, so anything sharing that instance sees it.
            getKoin().get<Setting>(BackendQualifiers.settingQualifier).apply {
                appId = it.appId
            }
        }
    }

    override fun hostActivity(): AppCompatActivity {
        return this
    }

    /**
     * Passing null clears the handler, and back-press then falls through to the default behaviour.
     */
    override fun updateBackPressHandler(handler: BackPressHandler?) {
        this.backPressHandler = handler
    }

    override fun updateCanBackPressed(boolean: Boolean) {
        canBackPressed = boolean
        // The intent's bundle is mutated in place because onCreate re-applies it after saved
        // state. Without this, the intent would override the value just set with its old one.
        intent?.getBundleExtra("visit_bind_bundle_key")?.putBoolean("visit_bind_can_back_pressed_key", boolean)
    }

    override fun currentBackPressHandler(): BackPressHandler? {
        return backPressHandler
    }

    override fun launchSmsConsent(intent: Intent) {
        // request code of the SMS user consent screen
        startActivityForResult(intent, 412)
    }

    /**
     * Every result is handed to SmsConsent along with its request code, and a one-time code it
     * extracts is forwarded to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SmsConsent.handleActivityResult(requestCode, resultCode, data) { oneTimeCode ->
            viewModel.onOneTimeCodeReceived(oneTimeCode)
        }
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy, and only if registration returned
        // one.
        smsReceiver?.let {
            SmsConsent.unregisterSmsReceiver(it, this)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A locked back-press is swallowed entirely, and the handler is not consulted either.
        if (canBackPressed.not()) {
            return
        }
        backPressHandler?.let {
            // The handler gets the first chance; if it declines, the default back behaviour runs.
            if (it.shouldHandleBackPress()) {
                it.handleBackPress()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button goes through the same lock and handler logic as the system
            // back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These use the same keys applyBundle reads, so the values come back on recreation.
        outState.putBoolean("visit_bind_can_back_pressed_key", canBackPressed)
        outState.putParcelable("visit_bind_use_param_key", visitBindParam)
    }
}
