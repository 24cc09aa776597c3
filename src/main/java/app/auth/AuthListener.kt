/*
 * Declares the events the login page raises to its listener.
 */
package app.auth

import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginMethod

/**
 * 登入頁的事件：點了登入、點了註冊、登入結果
 */
interface AuthListener {
    fun onLoginClick()

    fun onRegistryClick()

    /**
     * The method, errorCode and apiAction arguments may each be null.
     */
    fun onLoginStateChanged(method: LoginMethod?, success: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?)
}
