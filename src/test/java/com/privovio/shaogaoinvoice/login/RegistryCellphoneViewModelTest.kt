package com.privovio.shaogaoinvoice.login

import android.content.Context
import app.auth.error.PhoneFormatException
import app.login.api.SignUpWeb
import app.login.googlesignin.GoogleSignInUseCaseImpl
import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import kotlinx.coroutines.runBlocking
import login2.LoginViewModel
import login2.requestVerifyCode
import loginresult.VerifyCodeResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** The cellphone registry page's view model against the backend stand-in: Next asks for the SMS code. */
@RunWith(RobolectricTestRunner::class)
class RegistryCellphoneViewModelTest {

    companion object {
        /**
         * Shared by both tests; it starts when setting below reads its base URL.
         */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val viewModel = LoginViewModel(GoogleSignInUseCaseImpl(), RequestCellphoneVerifyCodeUseCase(SignUpWeb(setting)))

    @Test
    fun aNumberAsTypedGetsItsSmsCodeAndTheResultThatOpensTheVerifyPage() {
        val digits = "09" + (10000000..99999999).random()
        // Inserts spaces as a user might type them, so 0912345678 becomes 0912 345 678.
        val typed = digits.substring(0, 4) + " " + digits.substring(4, 7) + " " + digits.substring(7)

        runBlocking { viewModel.requestVerifyCode(typed) }

        assertEquals(VerifyCodeResult.Success(typed), viewModel.verifyCodeResult.value)
        val connection = URL(server.baseUrl() + "stand-in/verify-codes?purpose=signup&account=$digits").openConnection() as HttpURLConnection
        assertTrue(JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject.get("code").asString.isNotEmpty())
    }

    @Test
    fun aNumberThatIsNotACellphoneIsRefusedBeforeTheBackend() {
        // This number fails the view model's format check and gives Failure with
        // PhoneFormatException.
        runBlocking { viewModel.requestVerifyCode("02 2345 6789") }

        val failure = viewModel.verifyCodeResult.value as VerifyCodeResult.Failure
        assertTrue(failure.throwable is PhoneFormatException)
    }
}
