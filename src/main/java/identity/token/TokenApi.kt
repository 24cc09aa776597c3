package identity.token

import com.privovio.backend2.identityprovider.service.api.gettoken.GetTokenResponseBody
import com.privovio.backend2.identityprovider.service.api.revoke.RevokeResponseBody

/**
 * Api for get auth token information (the suspend form of TokenApi.java, under the names its
 * Kotlin callers use).
 */
interface TokenApi {
    /** 以信箱帳號與 MD5 密碼取得 token */
    suspend fun getTokenByEmail(account: String, md5Password: String): Result<GetTokenResponseBody>

    /** 以手機號碼與 MD5 密碼取得 token */
    suspend fun getTokenByCellphone(cellphone: String, md5Password: String): Result<GetTokenResponseBody>

    /** 以第三方（[clientId]：google / facebook）權杖取得 token */
    suspend fun getTokenByThirdParty(clientId: String, accessToken: String): Result<GetTokenResponseBody>

    /** 以 Google id token 取得 token */
    suspend fun getTokenByGoogle(accessToken: String): Result<GetTokenResponseBody>

    /** 以裝置識別碼取得訪客 token */
    suspend fun getTokenByGuest(friendlyKey: String): Result<GetTokenResponseBody>

    /** 使用現有的 refresh token 要求新的 token */
    suspend fun refreshToken(refreshToken: String): Result<GetTokenResponseBody>

    /** 回收 token */
    suspend fun revokeToken(refreshToken: String): Result<RevokeResponseBody>

    /** 確認目前 token 是否還在有效期內 */
    suspend fun loadSession(): Result<Unit>

    /** 目前 token 是否為此會員最新一次登入所發 */
    suspend fun hasValidToken(): Result<Boolean>
}
