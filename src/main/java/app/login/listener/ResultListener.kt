package app.login.listener

import android.content.Context
import app.login.result.LoginResult

/** Takes the finished login instead of the login library's own ending (result intent, finish). */
fun interface ResultListener {
    fun onLoginFinished(context: Context, result: LoginResult)
}
