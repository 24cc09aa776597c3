/*
 * Being sealed, a when over it needs no else branch.
 */
package p9

import android.os.Bundle

/** 設定密碼的結果：成功帶下一頁的 bundle，失敗帶原因 */
sealed class ResetPasswordState {
    class Success(val bundle: Bundle) : ResetPasswordState()
    class Error(val throwable: Throwable) : ResetPasswordState()
}
