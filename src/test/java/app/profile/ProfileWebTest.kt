/*
 * Signs members up through ProfileWebImpl against the local backend, reading each code sent by
 * e-mail or SMS from the backend's admin endpoint. Then checks the nickname mutation, failures
 * returned as Results, and phone linking followed by a password reset. Addresses carry
 * System.nanoTime() so every sign-up is new, and access tokens go into the DefaultSetting the API
 * was built with.
 */
package app.profile

import android.content.Context
import app.network.ApiException
import com.google.gson.Gson
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import com.privovio.backend2.profile.service.api.mutationmyusergraphqlinfo.MutationData
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseNickName
import app.nickname.ResponseNickNameToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/**
 * The profile web API (ProfileWebImpl over ProfileService, as FeatureRepositoryProvider builds it)
 * against the backend stand-in on the backend Setting's domain.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileWebTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendServer.startOnce()
    }

    /**
     * Koin is stopped because the test Application starts it for every test.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(context.getSharedPreferences("backend", Context.MODE_PRIVATE)))
    /**
     * Requests go to the setting's domainUrl, which points at the local backend.
     */
    private val api: ProfileApi = ProfileWebImpl(
        Gson(),
        Retrofit.Builder().baseUrl(setting.domainUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ProfileService::class.java),
        setting
    )

    /**
     * The code the backend sent to that e-mail address or phone number.
     */
    private fun sentCode(to: String) = BackendServer.admin("GET", "stand-in/profile-code?to=$to", null)["code"].asString

    /**
     * A two-step sign-up; getOrThrow fails the test on any error, and the tokens are returned.
     */
    private fun signUp(email: String) = runBlocking {
        api.signUpByEmail(email).getOrThrow()
        api.signUpCompleteByEmail(email, sentCode(email), "pass1234").getOrThrow()
    }

    @Test
    fun signUpByEmailThenNicknameMutationAnswersTheMember() = runBlocking {
        val tokens = signUp("member${System.nanoTime()}@example.tw")
        setting.accessToken = AccessToken(tokens.accessToken)

        // The type token tells the generic call to parse the answer as ResponseNickName.
        val member = api.mutationMyUserGraphQlInfo<ResponseNickName>(MutationData.Builder("小飛俠").build(), ResponseNickNameToken().type).getOrThrow()

        assertTrue(Gson().toJson(member).contains("\"nickname\":\"小飛俠\""))
    }

    @Test
    fun wrongCodeBlankNicknameAndMissingTokenFailAsResults() = runBlocking {
        val email = "member${System.nanoTime()}@example.tw"
        api.signUpByEmail(email).getOrThrow()
        // An "x" prefix makes the code wrong, so completion fails with the backend's message.
        val wrongCode = api.signUpCompleteByEmail(email, "x" + sentCode(email), "pass1234").exceptionOrNull()
        assertEquals("驗證碼錯誤", (wrongCode as ApiException).message)
        signUp(email)
        // Signing up an address that is already registered fails with 409.
        assertEquals(409, (api.signUpByEmail(email).exceptionOrNull() as ApiException).code)

        // No token has been set yet in this test, so sending an SMS is refused with 401.
        assertEquals(401, (api.sendVerificationSms("0912345678").exceptionOrNull() as ApiException).code)
        setting.accessToken = AccessToken(signUp("other${System.nanoTime()}@example.tw").accessToken)
        val blank = api.mutationMyUserGraphQlInfo<ResponseNickName>(MutationData.Builder("  ").build(), ResponseNickNameToken().type)
        assertEquals("暱稱不可空白", blank.exceptionOrNull()!!.message)
    }

    @Test
    fun phoneIsLinkedWithTheSmsCodeAndThenSignsInForAReset() = runBlocking {
        // Linking needs a member token; the same sent code serves both the check and the link.
        setting.accessToken = AccessToken(signUp("member${System.nanoTime()}@example.tw").accessToken)
        val phone = "09" + (10000000..99999999).random()
        api.sendVerificationSms(phone).getOrThrow()
        api.checkCodeSms(phone, sentCode(phone)).getOrThrow()
        api.linkPhone(phone, sentCode(phone)).getOrThrow()

        // Linking again with a wrong code fails.
        assertTrue(api.linkPhone(phone, "000000").isFailure)
        // A fresh SMS code authorizes the password reset, and an unknown number fails.
        api.sendVerificationSms(phone).getOrThrow()
        api.resetPasswordBySms(phone, sentCode(phone), "newpass1").getOrThrow()
        assertTrue(api.resetPasswordBySms("0900000000", "123456", "newpass1").isFailure)
    }
}
