/*
 * Base for the set-password page's view model. The page passes in the earlier page's bundle, then
 * the two typed passwords, and observes the outcome through registryResult.
 */
package app.login.registry

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvent
import p9.ResetPasswordState

/**
 * 設定密碼頁（註冊、忘記密碼共用）的 ViewModel：每個流程（Koin qualifier）一個子類，
 * 從前一頁的 bundle 取帳號與驗證碼/註冊碼，送出兩次輸入的密碼，結果放在 [result]。
 */
abstract class RegistryPasswordViewModel : ViewModel() {

    /**
     * Holds the latest outcome and starts with no value, so an observer sees nothing until one is
     * set.
     */
    val result = MutableLiveData<ResetPasswordState>()

    /** 下一步按鈕的文字 */
    abstract val titleResId: Int

    /** 密碼設定成功時送出的分析事件 */
    abstract fun createRequest(): AnalyticsEvent

    abstract fun restoreState(bundle: Bundle)

    abstract fun finishPassword(password: String, confirmPassword: String)

    // the names the password page calls
    fun initArguments(bundle: Bundle) = restoreState(bundle)
    /**
     * These wrappers only forward to the abstract members, so a subclass overrides just those.
     */
    fun checkPasswords(password: String, confirmPassword: String) = finishPassword(password, confirmPassword)
    fun nextButtonTitleRes(): Int = titleResId
    fun registryResult(): LiveData<ResetPasswordState> = result
}
