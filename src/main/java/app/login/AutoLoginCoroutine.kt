/*
 * Performs an auto-login and reports the outcome through the module's view and dialog callbacks.
 * On success it clears the first-use flag and updates the member profile. It then maps the saved
 * last login type to an AUTO_* method for sendAllRequest, runs onComplete and reports success. On
 * a LoginException2 it either starts a token migration or shows the error on the UI thread and
 * reports failure.
 */
package app.login

import android.content.Context
import app.dialog3.LoginApiAction as ApiAction
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import exception.LoginException2
import app.login3.ConfigUseCase
import app.login3.MemberProfileCache
import org.koin.java.KoinJavaComponent.getKoin

/**
 * 自動登入協程類
 */
internal class AutoLoginCoroutine(
    private val loginModule: LoginModule,
    private val onComplete: () -> Unit
) {
    /**
     * 進行自動登入
     */
    suspend operator fun invoke() {
        //設定 loginMethod
        val loginMethod = LoginMethod.AUTO
        //通知UI開始自動登入
        loginModule.viewCallback?.showLoading()
        // 取得本機的Context
        val context: Context = loginModule.context ?: return
        val preferences = getKoin().get<ConfigUseCase>()
        //進行自動登入
        val result: Result<Unit> = loginModule.loginManager.autoLogin(
            context = context
        )
        if (result.isSuccess) {
            preferences.put("almeVia_isLastTimeIsFirstUseAppKey", false)
            //更新會員資料
            val memberId: Int = loginModule.backendSetting.identityToken.memberId.toIntOrNull() ?: 0
            loginModule.loginViewModel.update(
                action = MemberProfileCache.Action.Login(
                    memberPk = memberId
                )
            )
            // -1 is the default when no login type was saved; it still goes through fromCode.
            val latestLoginType: Int =
                preferences.getPreferences().getInt("almeVia_latestLoginType", -1)
            //進行登入
            val lastLoginMethod: LoginMethod = LoginMethod.LOOKUP.fromCode(latestLoginType)
            // The mapping uses the method's code, not its ordinal: code 6 or 4 gives
            // AUTO_FACEBOOK, and any code not listed keeps plain AUTO.
            val newLoginMethod: LoginMethod = when (lastLoginMethod.code) {
                2 -> {
                    LoginMethod.AUTO_EMAIL
                }

                3 -> {
                    LoginMethod.AUTO_CELLPHONE
                }

                6, 4 -> {
                    LoginMethod.AUTO_FACEBOOK
                }

                12 -> {
                    LoginMethod.AUTO_GUEST
                }

                15, 14 -> {
                    LoginMethod.AUTO_GOOGLE
                }

                else -> loginMethod
            }
            loginModule.sendAllRequest(
                method = newLoginMethod,
                onError = null
            )
            // onComplete runs before the success callback, and that callback reports plain AUTO,
            // not the mapped method.
            onComplete()
            loginModule.dialogCallback?.onLoginSuccess(loginMethod)
        } else {
            val exception: Throwable? = result.exceptionOrNull()
            if (exception is LoginException2) {
                //錯誤類型
                val errorType: LoginErrorType = exception.errorType
                //錯誤行為
                val apiAction: ApiAction? = exception.apiAction
                val latestLoginType: Int =
                    preferences.getPreferences().getInt("almeVia_latestLoginType", -1)
                val lastLoginMethod: LoginMethod = LoginMethod.LOOKUP.fromCode(latestLoginType)
                val configUseCase = getKoin().get<ConfigUseCase>()
                val isMigrate =
                    configUseCase.getPreferences().getBoolean("almeVia_isNeedAuthTokenMigration", false)
                // The flag is cleared as soon as it reads true, so a later failure will not
                // migrate again unless the flag is set anew.
                if (isMigrate) {
                    configUseCase.put("almeVia_isNeedAuthTokenMigration", false)
                }
                when {
                    // 依登入方式的 ordinal 判斷是否需遷移 AuthToken
                    isMigrate && lastLoginMethod.ordinal in listOf(1, 2, 3, 7, 9, 12) -> {
                        // This branch shows no error and calls no failure callback.
                        loginModule.migrateAuthTokenAutoLogin(
                            config = configUseCase,
                            method = lastLoginMethod
                        )
                    }

                    else -> {
                        //登入失敗，重新開啟登入頁面
                        loginModule.activity?.runOnUiThread(
                            EventRunnable(onComplete, errorType, loginModule, apiAction)
                        )
                        loginModule.dialogCallback?.onLoginFailure(
                            loginMethod = loginMethod,
                            loginErrorType = errorType,
                            apiAction = apiAction
                        )
                    }
                }
            }
        }
    }
}
