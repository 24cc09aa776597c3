/*
 * Fetches the signed-in member's account info through AccountInfoApi on the IO dispatcher,
 * building every request field from the stored Setting and wrapping the outcome in a Result.
 */
package app.cellphone.api

import dispatcher.DefaultDispatcherProvider
import app.network.parseResponse
import auth.createAuthorization
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.cellphone.service.api.getaccountinfo.AccountInfo
import com.google.gson.Gson
import coroutines.DispatcherProvider
import kotlinx.coroutines.withContext

class CellphoneWebImpl(
    private val service: AccountInfoApi,
    private val setting: Setting,
    private val gson: Gson,
    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider()
) : CellphoneWeb {

    override suspend fun getAccountInfo(): Result<AccountInfo> = withContext(dispatcher.io()) {
        // runCatching turns any exception from token access, the network call or response parsing
        // into Result.failure instead of throwing it to the caller.
        runCatching {
            val authorization = createAuthorization(setting.accessToken)
            val action = "getaccountinfo"
            // The Guid field comes from the identity token's member guid, while the Authorization
            // header is built from the access token.
            val guid = setting.identityToken.memberGuid
            val appId = setting.appId
            val result = service.getAccountInfo(authorization, action, guid, appId)
            // The order matters: check the HTTP status and body first, then raise any error carried
            // inside it (toRealResponse), and only then return the AccountInfo.
            val resultError = result.parseResponse(gson)
            val data = resultError
            val realData = data.toRealResponse()
            // 拿一般業務回傳物件
            realData
        }
    }
}
