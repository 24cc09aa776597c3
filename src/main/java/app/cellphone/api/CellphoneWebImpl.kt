package app.cellphone.api

import dispatcher.DefaultDispatcherProvider
import auth.createAuthorizationBearer
import com.privovio.backend2.base.model.setting.Setting
import com.privovio.backend2.cellphone.service.api.getaccountinfo.AccountInfo
import com.google.gson.Gson
import coroutines.DispatcherProvider
import extension.checkResponseBody
import extension.getRealError
import extension.parseBodyWithError
import kotlinx.coroutines.withContext

class CellphoneWebImpl(
    private val service: AccountInfoApi,
    private val setting: Setting,
    gson: Gson,
    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider()
) : CellphoneWeb {

    /**
     * Runs on the IO dispatcher. Any exception from the call or from the checks below becomes a
     * failed Result instead of propagating.
     */
    override suspend fun getAccountInfo(): Result<AccountInfo> = withContext(dispatcher.io()) {
        runCatching {
            val authorization = createAuthorizationBearer(setting.accessToken)
            val action = "getaccountinfo"
            val guid = setting.identityToken.memberGuid
            val appId = setting.appId
            val result = service.getAccountInfo(authorization, action, guid, appId)
            // The order matters: check the HTTP body first, then raise any error carried inside
            // it, and only then convert to AccountInfo.
            result.checkResponseBody()
            val resultError = result.parseBodyWithError()
            resultError.getRealError()
            val data = resultError
            val realData = data.toRealResponse()
            // 拿一般業務回傳物件
            realData
        }
    }
}
