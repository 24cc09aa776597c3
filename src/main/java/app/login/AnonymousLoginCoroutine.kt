/*
 * Runs a guest login as a one-shot suspending callable by passing the stored account and password
 * to the login manager. On success it sets guest mode in the config, hands the response to the
 * module's success flow and then notifies the listener. On failure, a LoginException2 goes to the
 * error view and the listener.
 */
package app.login

import android.content.Context
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.exception.LoginException2
import app.login3.ConfigUseCase
import app.model2.LoginResponse
import org.koin.java.KoinJavaComponent.getKoin

/**
 * 遊客登錄協程處理類
 */
internal class AnonymousLoginCoroutine(
    private val loginModule: LoginModule,
    private val account: String,
    private val password: String
) {

    suspend operator fun invoke() {
        //紀錄登入
        val loginMethod = LoginMethod.GUEST
        // 獲取當前的Context
        val context: Context = loginModule.getContext() ?: return
        // 顯示登入中的視圖狀態
        loginModule.loginView?.showLoading()
        // 嘗試遊客登入
        val result: Result<LoginResponse> = loginModule.loginManager.login(
            accountString = account,
            passwordString = password,
            context = context
        )
        // 如果登入成功才做下面的動作
        if (result.isSuccess) {
            // The Result's value type is non-null, so a successful Result always holds a response
            // here.
            val loginResponse: LoginResponse = result.getOrNull()!!
            // 將遊客狀態儲存至 Preference
            getKoin().get<ConfigUseCase>().setGuestMode(true)

            // 進行登入成功後的動作流程
            loginModule.loginSuccessAction(
                loginResponse = loginResponse,
                loginMethod = loginMethod
            )

            // 紀錄登入方式
            loginModule.loginListener?.onLoginSuccess(loginMethod = loginMethod)
        } else {
            // 取得失敗的exception
            val exception: Throwable = result.exceptionOrNull()!!
            // Only LoginException2 shows an error view and notifies the listener; any other failure
            // only clears the loading state.
            if (exception is LoginException2) {
                //登入失敗，重新開啟登入頁面
                loginModule.loginView?.showError(
                    loginErrorType = LoginErrorType.ANONYMOUS_REGISTER_FAILED,
                    apiAction = exception.apiAction
                )
                loginModule.loginView?.hideLoading()
                // 紀錄錯誤訊息
                loginModule.loginListener?.onLoginFailure(
                    loginMethod = loginMethod,
                    loginErrorType = exception.errorType,
                    apiAction = exception.apiAction
                )
            } else {
                loginModule.loginView?.hideLoading()
            }
        }
    }
}
