/*
 * Calls getAccountInfo on a CellphoneWebImpl built by hand, not through Koin. Its DefaultSetting
 * holds an access token and an identity token whose memberGuid names the member, and the Retrofit
 * AccountInfoApi points at the setting's domain URL. Each account comes from a BackendServer admin
 * call, whose JSON answer supplies the token and guid. The tests check the Result that
 * getAccountInfo returns, both its value and its failure.
 */
package com.privovio.shaogaoinvoice

import android.content.Context
import app.cellphone.api.AccountInfoApi
import app.cellphone.api.CellphoneWebImpl
import app.network.ApiException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.request.IdentityToken
import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference
import com.privovio.backend2.base.model.setting.DefaultSetting
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.BackendServer

/** The login library's LoginCheck getaccountinfo call, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CellphoneAccountInfoTest {

    /**
     * Starts BackendServer if needed and opens a cellphone account with the given contact email.
     * The returned JSON holds the account's token and guid.
     */
    private fun openAccount(cellphone: String, email: String): JsonObject {
        BackendServer.startOnce()
        val body = JsonObject()
        body.addProperty("cellphone", cellphone)
        body.addProperty("contactEmail", email)
        return BackendServer.admin("POST", "stand-in/cellphone-accounts", body)
    }

    private fun web(token: String, guid: String): CellphoneWebImpl {
        val context = RuntimeEnvironment.getApplication()
        // The setting is stored in a SharedPreferences file named backend. The guid put into the
        // identity token need not belong to the token's owner, which the second test relies on.
        val setting = DefaultSetting(BackendSettingSharedPreference(context.getSharedPreferences("backend", Context.MODE_PRIVATE)))
        setting.appId = 12
        setting.accessToken = AccessToken(token)
        setting.identityToken = IdentityToken("{\"memberGuid\":\"$guid\"}")
        val gson = Gson()
        // One Gson instance serves both the Retrofit converter and CellphoneWebImpl.
        val api = Retrofit.Builder().baseUrl(setting.domainUrl)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AccountInfoApi::class.java)
        return CellphoneWebImpl(api, setting, gson)
    }

    @Test
    fun theSignedInMemberGetsItsOwnAccountInfo() {
        val account = openAccount("0912345678", "mei@example.com")
        // getOrThrow rethrows a failed Result, so any error fails this test with its own
        // exception.
        val info = runBlocking { web(account["token"].asString, account["guid"].asString).getAccountInfo() }.getOrThrow()
        assertEquals("0912345678", info.cellphone)
        assertEquals("mei@example.com", info.contactEmail)
        assertEquals(true, info.hasBindingAccount)
        assertTrue(info.registerTime!! > 0)
    }

    @Test
    fun anErrorInsideTheBodyFailsTheResultWithItsCode() {
        val mine = openAccount("0911111111", "")
        val other = openAccount("0922222222", "")
        // another member's guid with my token: the server answers 200 with an Error in the body
        val failure = runBlocking { web(mine["token"].asString, other["guid"].asString).getAccountInfo() }.exceptionOrNull()
        // The failure must be an ApiException that carries the code and message found in the body,
        // not an HTTP error.
        assertEquals(401, (failure as ApiException).code)
        assertEquals("授權失敗", failure.message)
    }
}
