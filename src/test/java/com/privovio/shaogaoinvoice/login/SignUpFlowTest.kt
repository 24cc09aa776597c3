package com.privovio.shaogaoinvoice.login

import android.content.Context
import app.auth.error.EmailFormatException
import app.auth.error.PasswordFormatException
import app.auth.error.PasswordMismatchException
import app.auth.error.PhoneFormatException
import app.auth.error.VerifyCodeFormatException
import app.login.api.SignUpWeb
import app.login.cellphone.GetCellphoneRegistrationCodeUseCase
import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase
import app.login.forgotverify.VerifyCellphoneCodeForgotPasswordUseCase
import app.login.registration.GetEmailRegistrationCodeUseCase
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase
import app.network.ApiException
import auth.reset.ResetEmailPasswordUseCase
import b8.ResetCellphonePasswordUseCase
import backend.forgotpassword.ForgotPasswordWeb
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import data.provider.LoginDataProvider
import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase
import forgotverify.VerifyEmailCodeForgotPasswordUseCase
import identity.token.IdentityProviderWeb
import kotlinx.coroutines.runBlocking
import login.usecase.email.EmailVerifyCodeUseCase
import login.usecase.emailsignup.EmailSignUpUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.core.os.bundleOf
import app.login.registry.RegistryPasswordViewModel
import o9.CellphoneRegistryPasswordViewModel
import p9.ResetPasswordState
import ui.emailpassword.EmailForgotPasswordPasswordViewModel
import signup.FinishCellphoneSignUpUseCase
import standin.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Registration (e-mail, cellphone) and forgot password (e-mail, cellphone) through their use cases
 * against the backend stand-in: request a code, verify it, set the password, log in with it.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {

    companion object {
        /**
         * Shared by all tests and started when setting reads its base URL.
         */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val signUp = SignUpWeb(setting)
    private val forgot = ForgotPasswordWeb(setting)
    private val login = LoginDataProvider(setting, IdentityProviderWeb(setting))

    /** The code the stand-in "sent" to [account]. */
    private fun sentCode(purpose: String, account: String): String {
        // These tests pass signup or forgot as purpose, and @ is escaped as %40 for the query. A
        // missing code makes the read throw, which fails the test.
        val connection = URL(server.baseUrl() + "stand-in/verify-codes?purpose=$purpose&account=" + account.replace("@", "%40")).openConnection() as HttpURLConnection
        return JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject.get("code").asString
    }

    private fun openAccount(account: String, password: String) {
        val connection = URL(server.baseUrl() + "stand-in/identity-accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(mapOf("account" to account, "password" to password)).toByteArray()) }
        connection.inputStream.readBytes()
    }

    /**
     * Builds 09 followed by an eight-digit tail from 10000000 to 99999998, for example 0912345678.
     */
    private fun cellphone() = "09" + (10000000 + (Math.random() * 89999999).toInt())

    /**
     * Casts the failure to ApiException; a success or a local exception fails the test with a cast
     * error.
     */
    private fun apiCode(result: Result<*>) = (result.exceptionOrNull() as ApiException).code

    @Test
    fun emailRegistrationSetsThePasswordItLogsInWith() = runBlocking {
        val email = "reg-${UUID.randomUUID()}@example.com"
        assertTrue(EmailVerifyCodeUseCase(signUp).requestVerifyCode(email).isSuccess)
        val registrationCode = GetEmailRegistrationCodeUseCase(signUp)(sentCode("signup", email), email).getOrThrow()

        assertTrue(EmailSignUpUseCase(signUp)("Secret123", "Secret123", registrationCode, email).isSuccess)

        // The new password works for login right away.
        assertTrue(login.emailLogin(email, "Secret123").getOrThrow().isNewUser)
        // the account is open now: a second registration is refused
        assertEquals(2002, apiCode(EmailVerifyCodeUseCase(signUp).requestVerifyCode(email)))
    }

    @Test
    fun cellphoneRegistrationTakesTheInternationalForm() = runBlocking {
        val cellphone = cellphone()
        // +886 replaces the leading 0, so 0912345678 becomes +886912345678. Requests use this form
        // while sentCode looks up the bare number, so the use cases normalize it.
        val international = "+886" + cellphone.substring(1)
        assertTrue(RequestCellphoneVerifyCodeUseCase(signUp).requestVerifyCode(international).isSuccess)
        val registrationCode = GetCellphoneRegistrationCodeUseCase(signUp)(sentCode("signup", cellphone), international).getOrThrow()

        assertTrue(FinishCellphoneSignUpUseCase(signUp)("Secret123", "Secret123", registrationCode, international).isSuccess)

        // Login with the bare number finds the account registered under the international form.
        assertTrue(login.cellPhoneLogin(cellphone, "Secret123").isSuccess)
    }

    @Test
    fun registrationRefusesWrongCodesAndPasswordsBeforeOpeningTheAccount() = runBlocking {
        val email = "bad-${UUID.randomUUID()}@example.com"
        EmailVerifyCodeUseCase(signUp).requestVerifyCode(email).getOrThrow()
        val code = sentCode("signup", email)
        val getCode = GetEmailRegistrationCodeUseCase(signUp)
        // A malformed code is refused locally with VerifyCodeFormatException.
        assertTrue(getCode("12a4", email).exceptionOrNull() is VerifyCodeFormatException)
        assertEquals(2003, apiCode(getCode(if (code == "000000") "000001" else "000000", email)))
        // The real code works once, and a second use gets the same code as a wrong one.
        val registrationCode = getCode(code, email).getOrThrow()
        // a used code gives no second registration code
        assertEquals(2003, apiCode(getCode(code, email)))

        val finish = EmailSignUpUseCase(signUp)
        // Password rules are checked locally: ab1 and onlyletters both fail the format check, and
        // a different confirmation fails as a mismatch.
        assertTrue(finish("ab1", "ab1", registrationCode, email).exceptionOrNull() is PasswordFormatException)
        assertTrue(finish("onlyletters", "onlyletters", registrationCode, email).exceptionOrNull() is PasswordFormatException)
        assertTrue(finish("Secret123", "Secret124", registrationCode, email).exceptionOrNull() is PasswordMismatchException)
        assertEquals(2004, apiCode(finish("Secret123", "Secret123", "not-a-code", email)))
        // None of these attempts opened the account.
        assertTrue(login.emailLogin(email, "Secret123").isFailure)
        assertTrue(EmailVerifyCodeUseCase(signUp).requestVerifyCode("no-at-sign").exceptionOrNull() is EmailFormatException)
        assertTrue(RequestCellphoneVerifyCodeUseCase(signUp).requestVerifyCode("0212345678").exceptionOrNull() is PhoneFormatException)
    }

    /** The password page's result once the view model's call came back. */
    private fun submit(viewModel: RegistryPasswordViewModel, password: String, confirm: String): ResetPasswordState {
        // Clears any earlier result first, so the loop waits for the one this call produces.
        viewModel.result.value = null
        viewModel.checkPasswords(password, confirm)
        // Idles the main looper up to 200 times with 25 ms sleeps, about 5 seconds. repeat is
        // inline, so return it leaves submit with the first non-null result.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.result.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun cellphoneSignUpPasswordPageOpensTheAccount() {
        val cellphone = cellphone()
        val registrationCode = runBlocking {
            RequestCellphoneVerifyCodeUseCase(signUp).requestVerifyCode(cellphone).getOrThrow()
            GetCellphoneRegistrationCodeUseCase(signUp)(sentCode("signup", cellphone), cellphone).getOrThrow()
        }
        val page = CellphoneRegistryPasswordViewModel(setting, FinishCellphoneSignUpUseCase(signUp))
        // The page reads its number and registration code from these argument keys.
        page.initArguments(bundleOf("cellphone_param" to cellphone, "registration_code_param" to registrationCode))

        // A mismatched confirmation gives an Error state and leaves the registration code usable
        // for the next submit.
        assertTrue((submit(page, "Secret123", "Secret12") as ResetPasswordState.Error).throwable is PasswordMismatchException)
        val success = submit(page, "Secret123", "Secret123") as ResetPasswordState.Success

        // The success bundle carries the number and the password.
        assertEquals(cellphone, success.bundle.getString("cellphone_param"))
        assertEquals("Secret123", success.bundle.getString("password_param"))
        assertTrue(runBlocking { login.cellPhoneLogin(cellphone, "Secret123") }.isSuccess)
    }

    @Test
    fun emailResetPasswordPageSetsTheNewPassword() {
        val email = "page-${UUID.randomUUID()}@example.com"
        openAccount(email, "OldPass1")
        runBlocking { RequestEmailVerifyCodeForgotPasswordUseCase(forgot).requestVerifyCode(email).getOrThrow() }
        val page = EmailForgotPasswordPasswordViewModel(setting, ResetEmailPasswordUseCase(forgot))
        // The forgot code is passed straight to the password page, with no separate verify step.
        page.initArguments(bundleOf("email_param" to email, "verify_code_param" to sentCode("forgot", email)))

        val success = submit(page, "NewPass2", "NewPass2") as ResetPasswordState.Success

        assertEquals("NewPass2", success.bundle.getString("password_param"))
        assertTrue(runBlocking { login.emailLogin(email, "NewPass2") }.isSuccess)
    }

    @Test
    fun emailForgotPasswordResetsThePassword() = runBlocking {
        val email = "lost-${UUID.randomUUID()}@example.com"
        openAccount(email, "OldPass1")
        assertTrue(RequestEmailVerifyCodeForgotPasswordUseCase(forgot).requestVerifyCode(email).isSuccess)
        val code = sentCode("forgot", email)
        // Verifying the code does not spend it, because the reset below uses the same code.
        assertTrue(VerifyEmailCodeForgotPasswordUseCase(forgot).verifyCode(code, email).isSuccess)

        assertTrue(ResetEmailPasswordUseCase(forgot)("NewPass2", "NewPass2", code, email).isSuccess)

        assertTrue(login.emailLogin(email, "NewPass2").isSuccess)
        // The old password no longer works.
        assertTrue(login.emailLogin(email, "OldPass1").isFailure)
        // the code is spent with the reset
        assertEquals(2003, apiCode(ResetEmailPasswordUseCase(forgot)("NewPass3", "NewPass3", code, email)))
    }

    @Test
    fun cellphoneForgotPasswordChecksTheCodeAndTheAccount() = runBlocking {
        val cellphone = cellphone()
        openAccount(cellphone, "OldPass1")
        // A second fresh number, never opened as an account, is refused with API code 2006.
        assertEquals(2006, apiCode(RequestCellphoneVerifyCodeForgotPasswordUseCase(forgot).requestVerifyCode(cellphone())))
        assertTrue(RequestCellphoneVerifyCodeForgotPasswordUseCase(forgot).requestVerifyCode(cellphone).isSuccess)
        val code = sentCode("forgot", cellphone)
        // A code that surely differs from the real one.
        val wrong = if (code == "000000") "000001" else "000000"
        // The wrong code is refused, and the right one still verifies after it.
        assertEquals(2003, apiCode(VerifyCellphoneCodeForgotPasswordUseCase(forgot).verify(wrong, cellphone)))
        assertTrue(VerifyCellphoneCodeForgotPasswordUseCase(forgot).verify(code, cellphone).isSuccess)

        val reset = ResetCellphonePasswordUseCase(forgot)
        // The reset refuses the wrong code and then accepts the right one, which was already
        // verified above.
        assertTrue(reset("NewPass2", "NewPass2", wrong, cellphone).isFailure)
        assertTrue(reset("NewPass2", "NewPass2", code, cellphone).isSuccess)

        assertTrue(login.cellPhoneLogin(cellphone, "NewPass2").isSuccess)
    }
}
