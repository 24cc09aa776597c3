/*
 * Runs the registration success step against a running BackendServer. An account is created over
 * its admin endpoint, and a DefaultViewModel restored from a bundle with that cellphone and
 * password handles the event with the real host's presenter. The test then polls the main looper
 * until the host finishes. It asserts the activity's result code and the account that
 * ConfigUseCase has saved.
 */
package com.privovio.shaogaoinvoice.login

import android.app.Activity
import androidx.core.os.bundleOf
import app.dialog3.LoginMethod
import app.login3.ConfigUseCase
import com.privovio.almevia.view.base.AlmeViaMainActivity
import defaultmessage.DefaultViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.BackendServer

/**
 * The success page's last step: completing a cellphone registration logs in with the account and
 * the password the flow's bundle carries, and the login host ends with the presenter's result.
 */
@RunWith(RobolectricTestRunner::class)
class FlowSuccessTest {
    @After
    fun close() = stopKoin()

    @Test
    fun completingACellphoneRegistrationLogsInWithTheNewPassword() {
        BackendServer.startOnce()
        val config = GlobalContext.get().get<ConfigUseCase>()
        // The config starts from the logged-out method, so the saved account checked at the end
        // comes from this run's login.
        config.setLoginMethod(LoginMethod.LOGOUT)
        // A random eight-digit tail after "09" gives a new ten-digit number each run, so the
        // account created next does not clash with earlier runs.
        val cellphone = "09" + (10000000..99999999).random()
        BackendServer.admin("POST", "stand-in/identity-accounts", mapOf("account" to cellphone, "password" to "Secret123"))
        val host = Robolectric.buildActivity(AlmeViaMainActivity::class.java).setup().get()

        val viewModel = DefaultViewModel()
        // These bundle keys are the ones the view model reads back as the flow's account and
        // password.
        viewModel.restoreState(bundleOf("cellphone_param" to cellphone, "password_param" to "Secret123"))
        viewModel.handleEvent(host.presenter)
        // Polls up to 300 times, about six seconds of sleeps, and stops as soon as the host is
        // finishing; the asserts run either way.
        for (i in 0 until 300) { ShadowLooper.idleMainLooper(); if (host.isFinishing) break; Thread.sleep(20) }

        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals(cellphone, config.loadAccount())
    }
}
