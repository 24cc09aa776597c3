package com.privovio.shaogaoinvoice.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import app.auth.AuthWebImpl
import com.privovio.backend2.base.model.setting.createService
import app.common.api.CommonWeb
import app.auth2.MemberProfileManager
import app.login.provider.MemberProfileProvider
import app.login3.MemberProfileCache
import app.model.CellphoneAccountInfo
import app.model.MemberProfileResult
import app.dialog3.RichPowerProduct
import com.privovio.backend2.base.model.request.AccessToken
import data.provider.AuthDataProvider
import data.provider.AutoLoginDataProvider
import data.provider.LoginDataProvider
import exception.LoginException2
import identity.token.IdentityProviderWeb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendServer
import java.util.UUID
import java.net.HttpURLConnection
import java.net.URL
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Account login, token refresh and session checks of the login core against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginCoreTest {

    companion object {
        /** Its own stand-in on a free port, so stand-ins of other builds on the shared port don't answer. */
        private val server by lazy { BackendServer(0) }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val setting = DefaultSetting(BackendSettingSharedPreference(
        context.getSharedPreferences("backend_setting_sp", Context.MODE_PRIVATE))).apply { domainUrl = server.baseUrl() }
    private val web = IdentityProviderWeb(setting)
    private val login = LoginDataProvider(setting, web)

    private fun admin(path: String, body: Any): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return JsonParser.parseString(connection.inputStream.readBytes().decodeToString()).asJsonObject
    }

    private fun openAccount(account: String, password: String): Int =
        admin("stand-in/identity-accounts", mapOf("account" to account, "password" to password)).get("memberId").asInt

    /**
     * Casts the failure to LoginException2; a successful result has no exception, so the cast
     * fails and the test fails with it.
     */
    private fun failure(result: Result<*>) = result.exceptionOrNull() as LoginException2

    @Test
    fun emailLoginStoresTheMembersTokens() = runBlocking {
        val email = "amy-${UUID.randomUUID()}@example.com"
        val memberId = openAccount(email, "Passw0rd")

        val response = login.emailLogin(email, "Passw0rd").getOrThrow()

        assertEquals(memberId, response.memberPk)
        assertTrue(response.isNewUser)
        // The login writes its tokens into setting: the identity token names the same member, and
        // a refresh token is kept.
        assertEquals(memberId.toString(), setting.identityToken.memberId)
        assertTrue(setting.refreshToken.isNotBlank())
        assertTrue(web.hasValidToken().getOrThrow())
        // CommonWeb reads the same setting, so it calls with the token just stored; the profile's
        // channelId equals the member id.
        val profile = CommonWeb(setting).getMemberProfile().getOrThrow()
        assertEquals(email, profile.email)
        assertEquals(memberId.toLong(), profile.channelId)
    }

    @Test
    fun wrongPasswordAndBadCellphoneFail() = runBlocking {
        val email = "bob-${UUID.randomUUID()}@example.com"
        openAccount(email, "Passw0rd")
        // The password differs only in the case of its first letter, so the test shows the check
        // is case-sensitive.
        val wrong = failure(login.emailLogin(email, "passw0rd"))
        assertEquals(LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD, wrong.loginErrorType)
        assertEquals(LoginApiAction.EMAIL_LOGIN, wrong.loginApiAction)

        // Five digits fail the format check, and the failure is reported under the cellphone-login
        // action.
        val format = failure(login.cellPhoneLogin("12345", "Secret123"))
        assertEquals(LoginErrorType.WRONG_FORMAT, format.loginErrorType)
        assertEquals(LoginApiAction.CELLPHONE_LOGIN, format.loginApiAction)
    }

    @Test
    fun cellphoneLoginTakesTheInternationalFormAndAutoLoginRefreshes() = runBlocking {
        // Builds ten digits starting with 09: 10000000 plus at most 89999998 gives an eight-digit
        // tail, for example 0912345678.
        val cellphone = "09" + (10000000 + (Math.random() * 89999999).toInt())
        val memberId = openAccount(cellphone, "Secret123")
        // Drops the leading 0 and adds +886 with a space and a dash, so 0912345678 becomes +886
        // 912-345678; the login must still find the account opened under the plain number.
        val international = "+886 " + cellphone.substring(1, 4) + "-" + cellphone.substring(4)
        assertEquals(memberId, login.cellPhoneLogin(international, "Secret123").getOrThrow().memberPk)
        // Kept to show that auto login replaces this token and that the server then refuses it.
        val firstRefresh = setting.refreshToken

        val autoLogin = AutoLoginDataProvider(setting, web)
        assertTrue(autoLogin.autoLogin().isSuccess)
        assertNotEquals(firstRefresh, setting.refreshToken)
        assertEquals(memberId.toString(), setting.identityToken.memberId)
        assertTrue(web.refreshToken(firstRefresh).isFailure)

        // a login elsewhere makes this device's session stale
        val here = setting.accessToken
        LoginDataProvider(setting, web).cellPhoneLogin(cellphone, "Secret123").getOrThrow()
        val latestElsewhere = setting.accessToken
        setting.accessToken = here
        assertFalse(web.hasValidToken().getOrThrow())
        setting.accessToken = latestElsewhere

        // A blank refresh token makes auto login fail with NOT_ACTION under the AUTO_LOGIN action.
        setting.refreshToken = ""
        val blank = autoLogin.autoLogin().exceptionOrNull() as LoginException2
        assertEquals(LoginErrorType.NOT_ACTION, blank.loginErrorType)
        assertEquals(LoginApiAction.AUTO_LOGIN, blank.loginApiAction)
    }

    @Test
    fun entitlementLocksProductsNotGranted() = runBlocking {
        val email = "cat-${UUID.randomUUID()}@example.com"
        val memberId = openAccount(email, "Passw0rd")
        login.emailLogin(email, "Passw0rd").getOrThrow()
        // Grants MOBILE_PAID for group 7 only, so the web product of the same group stays locked.
        admin("stand-in/authorizations",
            mapOf("memberId" to memberId, "type" to "MOBILE_PAID", "groupId" to 7))
        // AuthWebImpl uses a service built from setting, so it sends the token the login stored.
        val auth = AuthDataProvider(AuthWebImpl(com.google.gson.Gson(), setting.createService(), setting))

        assertFalse(auth.getAuth(RichPowerProduct.MOBILE_PAID, 7).getOrThrow().isLocked)
        assertTrue(auth.getAuth(RichPowerProduct.RICH_POWER_WEB_PAID, 7).getOrThrow().isLocked)

        // Replacing the token with one built from an empty JSON object makes the same call fail as
        // GET_AUTH_FAILED.
        setting.accessToken = AccessToken("{}")
        val signedOut = failure(auth.getAuth(RichPowerProduct.MOBILE_PAID, 7))
        assertEquals(LoginErrorType.GET_AUTH_FAILED, signedOut.loginErrorType)
        assertEquals(LoginApiAction.GET_AUTH, signedOut.loginApiAction)
    }

    @Test
    fun memberProfileCacheKeepsTheLoggedInMemberAcrossRestarts() = runBlocking {
        val preferences = context.getSharedPreferences("almeVia_member_profile_sharedPreferences_key_v2", Context.MODE_PRIVATE)
        // Every call of this provider fails, so only the cache actions that need no network can
        // succeed.
        val offline = object : MemberProfileProvider {
            override suspend fun getMemberProfileFromService(): Result<MemberProfileResult> = Result.failure(IllegalStateException())
            override suspend fun getCellPhoneAccountInfo(): Result<CellphoneAccountInfo> = Result.failure(IllegalStateException())
        }
        val cache = MemberProfileCache(preferences, MemberProfileManager(offline))
        assertTrue(cache.update(MemberProfileCache.Action.Login(4242)).isSuccess)
        assertTrue(cache.update(MemberProfileCache.Action.BindCellphone("0912345678")).isSuccess)
        // FetchAction needs the provider and fails; the cached login and cellphone stay in place,
        // as the restart check below shows.
        assertTrue(cache.update(MemberProfileCache.Action.FetchAction).isFailure)

        // A new manager and a new cache over the same preferences act as a restart. Building the
        // cache loads the saved profile into restarted, and the cache object itself is not kept.
        val restarted = MemberProfileManager(offline)
        MemberProfileCache(preferences, restarted)
        assertEquals(4242, restarted.profile.memberPk)
        assertEquals("0912345678", restarted.profile.cellphone)
        assertTrue(restarted.profile.hasBindingCellphone)
    }

    @Test
    fun everyLoginErrorTypeBuildsItsDialog() {
        // Dialogs need a real activity context; setup() takes the activity through its lifecycle
        // to the resumed state.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (type in LoginErrorType.values()) {
            // Both optional arguments are null; the type's name serves as the assertion message,
            // so a failure shows which type broke.
            val dialog = type.create(AlertDialog.Builder(activity), null, null)
            dialog.show()
            assertTrue(type.name, dialog.isShowing)
            dialog.dismiss()
        }
    }
}
