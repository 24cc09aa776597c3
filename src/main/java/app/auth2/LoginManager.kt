/*
 * Runs each login route of a provider on a chosen coroutine dispatcher and, after a successful
 * attempt, resets two boolean preference flags through ConfigUseCase. Each public method makes one
 * provider call, then inspects its Result inside `also`, so the caller gets that Result back
 * unchanged on success or failure. The flags are written only on success; a failed attempt leaves
 * preferences as they were.
 */
package app.auth2

import android.annotation.SuppressLint
import android.content.Context
import app.login.provider.AutoLoginProvider
import app.login.provider.LoginProvider
import app.dialog3.LoginMethod
import app.auth.AuthListener
import app.login3.ConfigUseCase
import app.model2.LoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.Default, and a caller may pass another one, such as a
 * test dispatcher.
 */
class LoginManager(
    val loginDataSource: LoginProvider,
    val autoLoginDataSource: AutoLoginProvider,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    var authListener: AuthListener? = null
    var loginState: LoginMethod = LoginMethod.DEFAULT


    // public =================================================

    suspend fun autoLogin(context: Context): Result<Unit> =
        withContext(dispatcher) {
            // Auto login goes through the separate AutoLoginProvider and yields Result<Unit>
            // rather than a LoginResponse, but its success handling matches the other routes.
            autoLoginDataSource.autoLogin().also { result ->
                if (result.isSuccess) {
                    clearFirstUseFlag(context)
                    clearAuthTokenMigrationFlag(context)
                }
            }
        }

    // account login
    suspend fun emailLogin(
        account: String,
        password: String,
        context: Context
    ): Result<LoginResponse> =
        withContext(dispatcher) {
            // The provider call and the flag writes both run inside withContext, so the suspended
            // caller resumes only after both flags have been handled.
            loginDataSource.emailLogin(account, password)
                .also { result ->
                    if (result.isSuccess) {
                        clearFirstUseFlag(context)
                        clearAuthTokenMigrationFlag(context)
                    }
                }
        }

    //anonymous login
    suspend fun anonymousLogin(
        deviceId: String,
        context: Context
    ): Result<LoginResponse> =
        withContext(dispatcher) {
            loginDataSource.getAnonymousAccount(deviceId)
                .also { result ->
                    if (result.isSuccess) {
                        clearFirstUseFlag(context)
                        clearAuthTokenMigrationFlag(context)
                    }
                }
        }

    //cellphone login
    suspend fun cellphoneLogin(
        phone: String,
        code: String,
        context: Context
    ): Result<LoginResponse> =
        withContext(dispatcher) {
            loginDataSource.cellPhoneLogin(phone, code)
                .also { result ->
                    if (result.isSuccess) {
                        clearFirstUseFlag(context)
                        clearAuthTokenMigrationFlag(context)
                    }
                }
        }

    //facebook login
    suspend fun facebookLogin(
        context: Context
    ): Result<LoginResponse> =
        withContext(dispatcher) {
            loginDataSource.facebookLogin()
                .also { result ->
                    if (result.isSuccess) {
                        clearFirstUseFlag(context)
                        clearAuthTokenMigrationFlag(context)
                    }
                }
        }

    // google login
    suspend fun googleLogin(
        context: Context,
        googleToken: String
    ): Result<LoginResponse> =
        withContext(dispatcher) {
            loginDataSource.loginWithGoogleToken(googleToken)
                .also { result ->
                    if (result.isSuccess) {
                        clearFirstUseFlag(context)
                        clearAuthTokenMigrationFlag(context)
                    }
                }
        }

    // private ================================================

    @SuppressLint("ApplySharedPref")
    private fun clearAuthTokenMigrationFlag(context: Context) {
        // The safe call skips the check and the write entirely when applicationContext is null.
        context.applicationContext?.apply {
            // The default of false means an absent key reads as false, so a write happens only
            // when the flag was stored as true.
            if (ConfigUseCase.getInstance(this).getPreferences().getBoolean("almeVia_isNeedAuthTokenMigration", false)) {
                ConfigUseCase.getInstance(this).put("almeVia_isNeedAuthTokenMigration", false)
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun clearFirstUseFlag(context: Context) {
        context.applicationContext?.apply {
            // The default of true treats an absent key as first use. On a fresh install the key is
            // missing and reads true, so false is written; the next successful login reads false
            // and writes nothing.
            if (ConfigUseCase.getInstance(this).getPreferences().getBoolean("almeVia_isFirstUseAppKey", true)) {
                ConfigUseCase.getInstance(this).put("almeVia_isFirstUseAppKey", false)
            }
        }
    }
}
