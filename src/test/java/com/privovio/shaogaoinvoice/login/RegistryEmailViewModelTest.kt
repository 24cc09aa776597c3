package com.privovio.shaogaoinvoice.login

import android.content.Context
import androidx.lifecycle.LiveData
import app.login.api.SignUpWeb
import app.login.googlesignin.GoogleSignInUseCaseImpl
import app.login.state.EmailSendResult
import app.login.state.VerifyCodeState
import app.network.ApiException
import app.registry.LoginViewModel
import app.registry.requestVerifyCode
import com.google.gson.JsonParser
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import kotlinx.coroutines.runBlocking
import login.usecase.email.RequestEmailVerifyCodeUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * The e-mail registry page's view model against the backend stand-in: Next asks for a code for
 * the typed address; the page opens the verify page on the message, marks the field on the event.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryEmailViewModelTest {

    companion object {
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val viewModel = LoginViewModel(GoogleSignInUseCaseImpl(), RequestEmailVerifyCodeUseCase(SignUpWeb(setting)))

    /**
     * Observes forever, with no lifecycle, and appends each emitted value in order; the observer
     * stays attached for the rest of the test.
     */
    private fun <T> record(liveData: LiveData<T>) = mutableListOf<T>().also { values -> liveData.observeForever { values.add(it) } }

    private fun sentCode(account: String): String? {
        val connection = URL(server.baseUrl() + "stand-in/verify-codes?purpose=signup&account=" + account.replace("@", "%40"))
            .openConnection() as HttpURLConnection
        if (connection.responseCode != 200) return null
        return JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject.get("code")?.asString
    }

    @Test
    fun aValidAddressGetsACodeAndTheMessageThatOpensTheVerifyPage() {
        val email = "register-${UUID.randomUUID()}@example.com"
        val loading = record(viewModel.loading)
        val messages = record(viewModel.message)

        runBlocking { viewModel.requestVerifyCode(email) }

        // Loading goes on and then off exactly once around the request.
        assertEquals(listOf(true, false), loading)
        assertEquals(listOf<EmailSendResult>(EmailSendResult.Success(email)), messages)
        assertTrue(sentCode(email)!!.isNotEmpty())
    }

    @Test
    fun aMalformedAddressMarksTheFieldAndSendsNothing() {
        val messages = record(viewModel.message)

        runBlocking { viewModel.requestVerifyCode("register-at-example.com") }

        // The malformed address only resets the event; the message LiveData never emits.
        assertEquals(VerifyCodeState.Idle.INSTANCE, viewModel.event.value)
        assertTrue(messages.isEmpty())
        assertNull(sentCode("register-at-example.com"))
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun anAddressWithAnOpenAccountIsAFailureMessage() {
        val email = "open-${UUID.randomUUID()}@example.com"
        val connection = URL(server.baseUrl() + "stand-in/identity-accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("{\"account\":\"$email\",\"password\":\"Passw0rd\"}".toByteArray()) }
        connection.inputStream.readBytes()
        val messages = record(viewModel.message)

        runBlocking { viewModel.requestVerifyCode(email) }

        // single() also checks that there was exactly one message.
        val failure = messages.single() as EmailSendResult.Failure
        assertTrue(failure.throwable is ApiException)
        assertNull(viewModel.event.value)
    }
}
