/*
 * Drives ForgotPasswordViewModel, with both verify-code use cases built on one ForgotPasswordWeb,
 * against a BackendServer on a free port, and reads each outcome from errorLiveData as a
 * ForgotPasswordResult. A known cellphone account is created first through a raw HTTP POST.
 * Unknown accounts are made unique with random digits or a UUID. The last test sets the request
 * state in liveData and requestJob by hand to show how isRequesting reacts.
 */
package com.privovio.shaogaoinvoice.login

import android.content.Context
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase
import app.login.ui.ForgotPasswordResult
import app.login.ui.ForgotPasswordViewModel
import app.login.ui.forgotPasswordByCellphone
import app.login.ui.forgotPasswordByEmail
import backend.forgotpassword.ForgotPasswordWeb
import com.google.gson.Gson
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer
import state.RequestState
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The forgot-password page's code requests through its view model against the backend stand-in:
 * what each outcome gives the page (the verify page's qualifier and account, or the dialog).
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordRequestTest {

    companion object {
        /**
         * Port 0 lets the server bind any free port; lazy in the companion starts a single server
         * for the class on first use.
         */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The backend settings point at that server's base URL before the web client is built from
     * them.
     */
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val web = ForgotPasswordWeb(setting)
    private val viewModel = ForgotPasswordViewModel(RequestCellphoneVerifyCodeForgotPasswordUseCase(web), RequestEmailVerifyCodeForgotPasswordUseCase(web))

    private fun openAccount(account: String) {
        val connection = URL(server.baseUrl() + "stand-in/identity-accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(mapOf("account" to account, "password" to "Passw0rd")).toByteArray()) }
        // Reading the response completes the request; an error status makes inputStream throw and
        // fails the test here.
        connection.inputStream.readBytes()
    }

    @Test
    fun aCodeSentToTheCountryCodeFormOpensTheVerifyPageForTheLocalNumber() = runBlocking {
        val cellphone = "09" + (10000000..99999999).random()
        openAccount(cellphone)
        // The state is set to running beforehand, so the test can see that a finished request
        // resets it.
        viewModel.liveData.value = RequestState.REQUESTING

        // The number goes in with the country code in place of its leading 0, yet the result must
        // carry the local form that was opened.
        viewModel.forgotPasswordByCellphone("+886" + cellphone.substring(1))

        val sent = viewModel.errorLiveData.value as ForgotPasswordResult.CodeSent
        assertEquals("forgot_password_cellphone", sent.qualifier)
        assertEquals(cellphone, sent.account)
        assertEquals(RequestState.NOT_REQUESTING, viewModel.liveData.value)
        assertFalse(viewModel.isRequesting())
    }

    @Test
    fun unknownAccountsAndBadFormatsPickTheirDialogs() = runBlocking {
        // A UUID in the address means no created account can match it.
        viewModel.forgotPasswordByEmail("nobody-${UUID.randomUUID()}@example.com")
        var failed = viewModel.errorLiveData.value as ForgotPasswordResult.Failed
        assertEquals(LoginErrorType.ACCOUNT_IS_NOT_EXISTED, failed.errorType)
        assertEquals(LoginApiAction.FORGOT_PASSWORD_EMAIL, failed.apiAction)

        // A random number in country-code form that was never opened gives the mobile-specific
        // not-existed error.
        viewModel.forgotPasswordByCellphone("+8869" + (10000000..99999999).random())
        failed = viewModel.errorLiveData.value as ForgotPasswordResult.Failed
        assertEquals(LoginErrorType.MEMBER_IS_NOT_EXISTED_MOBILE_FORGOT, failed.errorType)

        // a landline passes the page's phone pattern but is no cellphone
        viewModel.forgotPasswordByCellphone("0212345678")
        failed = viewModel.errorLiveData.value as ForgotPasswordResult.Failed
        assertEquals(LoginErrorType.WRONG_FORMAT, failed.errorType)
        // apiAction tells the dialog that the cellphone path failed, as the email one did above.
        assertEquals(LoginApiAction.FORGOT_PASSWORD_CELLPHONE, failed.apiAction)
    }

    @Test
    fun aRunningRequestBlocksASecondOne() {
        assertFalse(viewModel.isRequesting())
        viewModel.liveData.value = RequestState.REQUESTING
        // Job() is active until completed or cancelled, so with the state set to REQUESTING,
        // isRequesting now reports a running request.
        viewModel.requestJob = kotlinx.coroutines.Job()
        assertTrue(viewModel.isRequesting())
    }
}
