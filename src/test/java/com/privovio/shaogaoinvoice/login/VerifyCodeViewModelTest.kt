/*
 * Drives two verify-code view models against a BackendServer: one for e-mail sign-up and one for a
 * cellphone forgotten-password reset. SignUpWeb and ForgotPasswordWeb are pointed at that server
 * through setting, and helpers open accounts or read back sent codes over plain HttpURLConnection.
 * Each test requests a code, builds the view model and sets inputText to the account. It then
 * checks the page texts and the Result values that next collects from emailResults and
 * phoneResults while idling the main looper.
 */
package com.privovio.shaogaoinvoice.login

import almevia.verifycode.cellphone.CellphoneForgotPasswordVerifyCodeViewModel
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import app.auth.error.VerifyCodeFormatException
import app.dialog3.LoginErrorType
import app.login.api.SignUpWeb
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase
import app.login.forgotverify.VerifyCellphoneCodeForgotPasswordUseCase
import app.login.registration.GetEmailRegistrationCodeUseCase
import app.network.ApiException
import app.result.Result
import app.result.Status
import backend.forgotpassword.ForgotPasswordWeb
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import com.privovio.shaogaoinvoice.R
import email.EmailRegistryVerifyCodeViewModel
import kotlinx.coroutines.runBlocking
import login.usecase.email.EmailVerifyCodeUseCase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The verify-code page's view models against the backend stand-in: the code typed on the page is
 * checked for the account of the page before, its result is what the page moves on with.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeViewModelTest {

    companion object {
        /**
         * Lazy and held in the companion object, so one server starts on first use and is shared
         * by every test of the class.
         */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * domainUrl is set while this field is built, before signUp and forgot below are created from
     * this setting.
     */
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val signUp = SignUpWeb(setting)
    private val forgot = ForgotPasswordWeb(setting)

    private fun sentCode(purpose: String, account: String): String {
        // Only each @ is percent-encoded as %40; the reply's "code" field is the code the server
        // sent for that purpose and account.
        val connection = URL(server.baseUrl() + "stand-in/verify-codes?purpose=$purpose&account=" + account.replace("@", "%40")).openConnection() as HttpURLConnection
        return JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject.get("code").asString
    }

    private fun openAccount(account: String, password: String) {
        val connection = URL(server.baseUrl() + "stand-in/identity-accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(mapOf("account" to account, "password" to password)).toByteArray()) }
        // Reading the reply completes the request; an error status makes getInputStream throw,
        // which fails the test.
        connection.inputStream.readBytes()
    }

    /** The next value the view model's call posts to [liveData]. */
    private fun <T> next(liveData: LiveData<T>, action: () -> Unit): T {
        val values = mutableListOf<T>()
        liveData.observeForever { values.add(it) }
        // observeForever can hand over the current value at once, so that value is dropped and
        // only what action posts counts.
        values.clear()
        action()
        // Runs up to 200 rounds of 25 ms; the first value posted is returned even if more follow.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            values.firstOrNull()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun emailRegistryCodeGivesThePasswordPageItsRegistrationCode() {
        val email = "verify-${UUID.randomUUID()}@example.com"
        // The code is requested first so the server holds one for sentCode to read back.
        runBlocking { EmailVerifyCodeUseCase(signUp).requestVerifyCode(email).getOrThrow() }
        val viewModel = EmailRegistryVerifyCodeViewModel(GetEmailRegistrationCodeUseCase(signUp), EmailVerifyCodeUseCase(signUp))
        viewModel.inputText = email
        val code = sentCode("signup", email)

        // the page's texts: the address the code went to, the e-mail hint
        assertEquals(R.string.almevia_verify_email_text, viewModel.emptyMessageRes)
        assertArrayEquals(arrayOf<Any>(email), viewModel.dialogArgs)
        assertEquals(R.string.almevia_verify_code_edit_hint_email, viewModel.getVerifyCodeHint())

        // The wrong code is "000000", or "000001" when the real code happens to be "000000"; the
        // server refuses it with ApiException code 2003.
        val wrong = next(viewModel.emailResults) { viewModel.submitCode(if (code == "000000") "000001" else "000000") }
        assertEquals(2003, ((wrong as Result.Failure).throwable as ApiException).code)
        val success = next(viewModel.emailResults) { viewModel.submitCode(code) } as Result.Success
        assertEquals(email, success.bundle.getString("cellphone_param"))
        assertTrue(success.bundle.getString("registration_code_param")!!.isNotEmpty())

        // resend: a new code is sent
        assertEquals(Status.Empty.INSTANCE, next(viewModel.phoneResults) { viewModel.retry() })
    }

    @Test
    fun cellphoneForgotPasswordCodeKeepsTheTypedCodeForTheReset() {
        // Math.random() * 89999999 truncates to at most 89999998, so the part after "09" runs from
        // 10000000 to 99999998 and the cellphone always has ten digits.
        val cellphone = "09" + (10000000 + (Math.random() * 89999999).toInt())
        // The account is opened before a forgotten-password code is requested for it.
        openAccount(cellphone, "OldPass1")
        runBlocking { RequestCellphoneVerifyCodeForgotPasswordUseCase(forgot).requestVerifyCode(cellphone).getOrThrow() }
        val viewModel = CellphoneForgotPasswordVerifyCodeViewModel(
            VerifyCellphoneCodeForgotPasswordUseCase(forgot), RequestCellphoneVerifyCodeForgotPasswordUseCase(forgot))
        viewModel.inputText = cellphone

        assertEquals(LoginErrorType.GIVE_UP_VERIFY, viewModel.giveUpType)
        // For 0912345678 the args are "+886" and "912345678", because the leading 0 is dropped.
        assertArrayEquals(arrayOf<Any>("+886", cellphone.substring(1)), viewModel.dialogArgs)
        // a code with letters is refused before the backend
        val malformed = next(viewModel.emailResults) { viewModel.submitCode("12a4") } as Result.Failure
        assertTrue(malformed.throwable is VerifyCodeFormatException)

        val code = sentCode("forgot", cellphone)
        val success = next(viewModel.emailResults) { viewModel.submitCode(code) } as Result.Success
        assertEquals(cellphone, success.bundle.getString("cellphone_param"))
        // Unlike the e-mail flow, the typed code itself is handed on for the reset step.
        assertEquals(code, success.bundle.getString("verify_code_param"))

        // a resend to a number with no account fails with the server-error dialog
        viewModel.inputText = "0900000000"
        // Changing inputText sends the resend to a number that has no account.
        assertEquals(Status.Error(LoginErrorType.SERVER_ERROR), next(viewModel.phoneResults) { viewModel.onRetry() })
    }
}
