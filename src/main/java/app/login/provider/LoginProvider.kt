/*
 * Exchanges sign-in credentials for a LoginResponse wrapped in Result. The credentials are email
 * or cellphone with a password, a friendly key for an anonymous account, a Google token, or
 * Facebook.
 */
package app.login.provider

import app.model2.LoginResponse

/**
 * 帳號登入的資料來源（信箱、手機、訪客、Google、Facebook 權杖換成會員 token）
 */
interface LoginProvider {
    suspend fun emailLogin(account: String, password: String): Result<LoginResponse>

    suspend fun cellPhoneLogin(cellPhone: String, password: String): Result<LoginResponse>

    suspend fun getAnonymousAccount(friendlyKey: String): Result<LoginResponse>

    suspend fun loginWithGoogleToken(tokenId: String): Result<LoginResponse>

    suspend fun facebookLogin(): Result<LoginResponse>
}
